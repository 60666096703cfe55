// Stand-in for the Play Billing Library's PendingPurchasesParams (obfuscated): O() = newBuilder; builder qbxsdq(), O() enable one-time and prepaid pending purchases, qbxsmfdq() = build.
package billing.internal;

public final class I1_2 {

    public static qbxsmfdq_2 O() {
        return new qbxsmfdq_2();
    }

    public static final class qbxsmfdq_2 {

        public qbxsmfdq_2 qbxsdq() {
            return this;
        }

        public qbxsmfdq_2 O() {
            return this;
        }

        public I1_2 qbxsmfdq() {
            return new I1_2();
        }
    }
}
