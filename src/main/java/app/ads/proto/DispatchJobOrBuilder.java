/*
 * Read-only job type and status view, implemented by both DispatchJob and its Builder.
 */
package app.ads.proto;

import com.google.protobuf.MessageLite;
import com.velneria.passport.Dispatch$JobStatusEnum;
import com.velneria.passport.Dispatch$JobTypeEnum;

public interface DispatchJobOrBuilder {
    MessageLite getDefaultInstanceForType();

    /**
     * Unknown stored numbers yield UNRECOGNIZED, while getJobStatusValue returns the raw number.
     */
    Dispatch$JobStatusEnum getJobStatus();

    int getJobStatusValue();

    Dispatch$JobTypeEnum getJobType();

    int getJobTypeValue();

    boolean isInitialized();
}
