// Stand-in for the Play Billing Library's QueryProductDetailsParams and its Product under the readable names the price lookup calls.
package billing;

import java.util.List;

public class QueryParams {
    public final List<ProductBuilder> products;

    protected QueryParams(List<ProductBuilder> products) {
        this.products = products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductBuilder> products;

        public Builder setProductList(List<ProductBuilder> products) {
            this.products = products;
            return this;
        }

        public QueryParams build() {
            return new QueryParams(products);
        }
    }

    /** One product asked for: its id and type ("inapp" or "subs"). */
    public static class ProductBuilder {
        public final String productId;
        public final String productType;

        protected ProductBuilder(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public ProductBuilder build() {
                return new ProductBuilder(productId, productType);
            }
        }
    }
}
