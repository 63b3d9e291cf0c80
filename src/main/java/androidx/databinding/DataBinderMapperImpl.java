/*
 * Adds the app package's binding mapper to the merged lookup of layout bindings.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixrotra.new_camera_1580.DataBinderMapperImpl());
  }
}
