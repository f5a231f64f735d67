/*
 * Two binding ids, 0 and 20, which InnerBrLookup in DataBinderMapperImpl pairs with these same
 * names.
 */
package nz.co.garlerex.android.movie.abc;

/**
 * Ids of the bindable properties and layout variables. The generated bindings use the same numbers
 * as int literals.
 */
public class BR {
  public static final int _all = 0;

  public static final int formState = 20;
}
