/*
 * Persists arbitrary objects as JSON rows in one JsonBlob table through the app's ORMLite helper,
 * keyed by an id that JsonBlob derives from the object's type and a caller-supplied objectId.
 * storeObject inserts or updates a row, retrieveObject reads one back by type and id, and
 * retrieveObjects returns every row whose stored type name matches a class. SQL failures are
 * printed and swallowed, so callers get null instead of an exception.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.db.VistaDbHelper;
import nz.co.garlerex.android.movie.abc.models.persistent.JsonBlob;

import org.joda.time.DateTime;
import com.google.inject.Inject;
import unnamed.JsonDeserializer;
import unnamed.JsonUtils;

public class StorageService
{
	private VistaDbHelper mDbHelper;

	@Inject
	public StorageService(VistaDbHelper dbHelper)
	{
		mDbHelper = dbHelper;
	}

	public <T> T retrieveObject(Class<T> tClass, String objectId)
	{
		try
		{
			JsonBlob jsonBlob;
			jsonBlob = mDbHelper.<Dao<JsonBlob, String>, JsonBlob>getDao(JsonBlob.class).queryForId(JsonBlob.generateId(tClass, objectId));
			if (jsonBlob == null)
			{
				return null;
			}
			return JsonDeserializer.deserialize(tClass, jsonBlob.json);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public <T> List<T> retrieveObjects(Class<T> tClass)
	{
		try
		{
			// This matches the runtime class name that storeObject writes, so asking for a
			// supertype does not return stored subclasses. With no matching rows the method
			// returns an empty list; null means the query failed.
			List<JsonBlob> jsonBlobs = mDbHelper.getDao(JsonBlob.class).queryForEq("objectType", tClass.getName());

			List<T> obj = new ArrayList<>();
			for (JsonBlob blob : jsonBlobs)
			{
				obj.add(JsonDeserializer.deserialize(tClass, blob.json));
			}
			return obj;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public void storeObject(Object object, String objectId)
	{
		try
		{
			Dao<JsonBlob, String> jsonBlobDao = mDbHelper.getDao(JsonBlob.class);
			String blobId = JsonBlob.generateId(object, objectId);

			// The read decides between create and update, so storing twice with the same type and
			// objectId replaces the JSON rather than adding a row. Only the update path sets
			// modifiedOn.
			JsonBlob blob = jsonBlobDao.queryForId(blobId);
			if (blob == null)
			{
				blob = new JsonBlob();
				blob.objectType = object.getClass().getName();
				blob.objectId = objectId;
				blob.id = blobId;
				blob.json = JsonUtils.toJson(object);
				jsonBlobDao.create(blob);
			}
			else
			{
				blob.json = JsonUtils.toJson(object);
				blob.modifiedOn = new DateTime();
				jsonBlobDao.update(blob);
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
}
