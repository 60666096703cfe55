// Stand-in for the Play Billing Library's AcknowledgePurchaseParams (obfuscated): qbxsdq() = newBuilder; builder qbxsdq(token), qbxsmfdq() = build.
package finally_;

public final class qbxsdq_2 {
    public String purchaseToken;

    public static Builder qbxsdq() {
        return new Builder();
    }

    public static final class Builder {
        private final qbxsdq_2 params = new qbxsdq_2();

        public Builder qbxsdq(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public qbxsdq_2 qbxsmfdq() {
            return params;
        }
    }
}
