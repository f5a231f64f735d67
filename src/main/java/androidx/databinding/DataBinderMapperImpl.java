/*
 * Registers the app's mapper once, at construction, so that every lookup through the merged mapper
 * reaches it.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it merges the app's own mapper, which in turn brings in
 * the one of the binding adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new nz.co.garlerex.android.movie.abc.DataBinderMapperImpl());
  }
}
