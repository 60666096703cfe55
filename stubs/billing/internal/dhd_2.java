// Stand-in for the Play Billing Library's QueryPurchasesParams (obfuscated): qbxsdq() = newBuilder; builder qbxsdq(type), qbxsmfdq() = build.
package billing.internal;

public final class dhd_2 {
    public String productType;

    public static Builder qbxsdq() {
        return new Builder();
    }

    public static final class Builder {
        private final dhd_2 params = new dhd_2();

        public Builder qbxsdq(String productType) {
            params.productType = productType;
            return this;
        }

        public dhd_2 qbxsmfdq() {
            return params;
        }
    }
}
