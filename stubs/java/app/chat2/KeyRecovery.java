// Stand-in for the recovery of the face-effect SDK's licence key, which the code hides: no key is
// decoded or made here, so the SDK's licence check keeps refusing.
package app.chat2;

public final class KeyRecovery {
    private KeyRecovery() {
    }

    /** Always an empty key. */
    public static byte[] recoverKey() {
        return new byte[0];
    }
}
