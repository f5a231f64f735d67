/*
 * Pairs a string key with a string value, named "Key" and "Value" in JSON and parcelled as two
 * strings in key-then-value order. Static helpers search a list of pairs or turn it into a map.
 */
package nz.co.garlerex.android.framework.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Simple Key/Value pair.
 */
public class KeyValuePair implements Parcelable
{

  @SerializedName( "Key" )
  public String key;

  @SerializedName( "Value" )
  public String value;

  @Override
  public final int describeContents()
  {
    return 0;
  }

  public KeyValuePair()
  {
  }

  public KeyValuePair( String key, String value )
  {
    this.key = key;
    this.value = value;
  }

  /**
   * Reads the key before the value, matching the order writeToParcel writes them; changing either
   * side alone would swap the two fields.
   */
  public KeyValuePair( Parcel in )
  {
    this.key = in.readString();
    this.value = in.readString();
  }

  @Override
  public final void writeToParcel( Parcel dest, int flags )
  {
    dest.writeString( key );
    dest.writeString( value );
  }

  public static final KeyValuePairCreator CREATOR = new KeyValuePairCreator();

  public static class KeyValuePairCreator implements Creator
  {
    @Override
    public final Object createFromParcel( Parcel in )
    {
      return new KeyValuePair( in );
    }

    @Override
    public final Object[] newArray( int size )
    {
      return new KeyValuePair[size];
    }
  }

  /**
   * Returns the value of the first pair whose key equals the given one, or null when the list is
   * null, empty or has no match; a pair with a null key never matches.
   */
  public static String findValue( @NonNull String key, List<KeyValuePair> kvps )
  {
    if( kvps == null || kvps.isEmpty() )
    {
      return null;
    }

    for( KeyValuePair kvp : kvps )
    {
      if( key.equals( kvp.key ) )
      {
        return kvp.value;
      }
    }

    return null;
  }

  /**
   * Returns null for a null list; a later duplicate key overwrites an earlier one, so
   * [(a,1),(a,2)] maps a to 2.
   */
  public static HashMap<String, String> toMap( List<KeyValuePair> kvps )
  {
    if( kvps == null )
    {
      return null;
    }

    HashMap<String, String> ret = new HashMap<>();

    for( KeyValuePair kvp : kvps )
    {
      ret.put( kvp.key, kvp.value );
    }

    return ret;
  }
}
