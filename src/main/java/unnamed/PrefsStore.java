/*
 * Reads and writes one private SharedPreferences file. Plain values are stored with the typed
 * getter or setter that matches their runtime type. Whole objects go through Java serialization
 * and are kept as Base64 strings, so getObject returns only what putObject stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Typed key-value store over one SharedPreferences file. get returns a value of the default's type;
 * objects (lists of the beans) are kept serialized as Base64 text.
 */
public class PrefsStore {
    public final SharedPreferences preferences;

    public PrefsStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The default's runtime type picks the getter, so get("count", 0) reads an int and returns an
     * Integer. A default of any other type must be a String or null.
     */
    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        // A null default lands here as well, so a missing key read with get(key, null) gives null.
        return preferences.getString(key, (String) defaultValue);
    }

    /**
     * This uses the same type dispatch as get. The value must later be read with a default of the
     * same type, because SharedPreferences does not convert a stored value to another type.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // next get sees the value right away.
        editor.apply();
    }

    public Object getObject(String key) {
        String text = preferences.getString(key, null);
        if (text == null) {
            return null;
        }
        // Decoding and deserialization failures both end in the catch. A missing key and an
        // unreadable value therefore both return null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            Logger.error("PrefsStore", "unreadable " + key + ": " + e);
            return null;
        }
    }

    /**
     * The value must be Serializable. If writing fails, nothing is stored and the key keeps its
     * previous value.
     */
    public void putObject(String key, Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (Exception e) {
            Logger.error("PrefsStore", "unwritable " + key + ": " + e);
            return;
        }
        // This runs after the try block has closed the stream, which flushes its last buffered
        // bytes, so the encoded array is complete.
        preferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }
}
