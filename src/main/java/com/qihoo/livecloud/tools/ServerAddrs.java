package com.qihoo.livecloud.tools;

/**
 * Where a scheduled stream plays from: the protocol, the main address and whether it is H.265 (1) or not (0).
 */
public class ServerAddrs {
    private final int proto;
    private final String mainAddr;
    private final int isH265;

    public ServerAddrs(int proto, String mainAddr, int isH265) {
        this.proto = proto;
        this.mainAddr = mainAddr;
        this.isH265 = isH265;
    }

    public int getProto() {
        return proto;
    }

    public String getMainAddr() {
        return mainAddr;
    }

    public int getIsH265() {
        return isH265;
    }

    @Override
    public String toString() {
        return "ServerAddrs{proto=" + proto + ", mainAddr=" + mainAddr + ", isH265=" + isH265 + "}";
    }
}
