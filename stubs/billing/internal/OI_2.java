// Stand-in for the Play Billing Library's ConsumeParams (obfuscated): qbxsdq() = newBuilder; builder qbxsdq(token), qbxsmfdq() = build, through the readable ConsumeParams.
package billing.internal;

public final class OI_2 {
    public final ConsumeParams params;

    private OI_2(ConsumeParams params) {
        this.params = params;
    }

    public static Builder qbxsdq() {
        return new Builder();
    }

    public static final class Builder {
        private final ConsumeParams.Builder builder = ConsumeParams.newBuilder();

        public Builder qbxsdq(String purchaseToken) {
            builder.setPurchaseToken(purchaseToken);
            return this;
        }

        public OI_2 qbxsmfdq() {
            return new OI_2(builder.build());
        }
    }
}
