// Stand-in for the Play Billing Library's QueryProductDetailsParams (obfuscated): qbxsmfdq() = newBuilder; builder qbxsdq(list) = setProductList, qbxsmfdq() = build.
package finally_;

import billing.QueryParams;

import java.util.List;

public final class aab_2 extends QueryParams {

    private aab_2(List products) {
        super(products);
    }

    public static Builder qbxsmfdq() {
        return new Builder();
    }

    public static final class Builder {
        private List products;

        public Builder qbxsdq(List products) {
            this.products = products;
            return this;
        }

        public aab_2 qbxsmfdq() {
            return new aab_2(products);
        }
    }

    /** QueryProductDetailsParams.Product: qbxsmfdq() = newBuilder; builder qbxsdq(id), O(type), qbxsmfdq() = build. */
    public static final class qbxsdq_2 extends QueryParams.ProductBuilder {

        private qbxsdq_2(String productId, String productType) {
            super(productId, productType);
        }

        public static Builder qbxsmfdq() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder qbxsdq(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder O(String productType) {
                this.productType = productType;
                return this;
            }

            public qbxsdq_2 qbxsmfdq() {
                return new qbxsdq_2(productId, productType);
            }
        }
    }
}
