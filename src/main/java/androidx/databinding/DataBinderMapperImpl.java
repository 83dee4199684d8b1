/*
 * Registers the data-binding mappers of four packages, so that layouts from each module bind
 * through this one mapper.
 */
package androidx.databinding;

/** The app's mapper: the modules that have data-bound layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.evnerix");
        addMapper("com.altaza.baseui");
        addMapper("com.abc.linkmicui");
        addMapper("com.abc.imchatui");
    }
}
