// Stand-in for the object-storage (OBS) client SDK's settings: the endpoint and the timeouts.
package com.obs.services;

public class ObsConfiguration {
    private String endPoint = "";
    /**
     * These timeouts are stored but never read here, whereas the SDK applies them to its network
     * calls.
     */
    private int socketTimeout;
    private int connectionTimeout;

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }
}
