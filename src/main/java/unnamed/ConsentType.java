/*
 * Lists the two storage consent types, each paired with its snake_case string key.
 */
package unnamed;

public enum ConsentType {

  AD_STORAGE("ad_storage"),

  ANALYTICS_STORAGE("analytics_storage");

  public static final ConsentType[] VALUES = {

    AD_STORAGE,

    ANALYTICS_STORAGE,

  };

  public final String key;

  ConsentType(String key) {

    this.key = key;

  }

}
