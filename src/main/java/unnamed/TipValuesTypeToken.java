package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type of a list of tip values, for Gson.
 */
public final class TipValuesTypeToken extends TypeToken<List<TipValueStorageModel>> {
}
