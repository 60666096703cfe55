// Stand-in for the Play Billing Library's AccountIdentifiers (obfuscated): qbxsmfdq() = getObfuscatedAccountId.
package finally_;

public final class qbxsmfdq_2 {
    private final String obfuscatedAccountId;

    public qbxsmfdq_2(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public String qbxsmfdq() {
        return obfuscatedAccountId;
    }
}
