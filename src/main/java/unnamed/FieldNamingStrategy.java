/*
 * Re-declares Gson's naming hook, which maps a reflected Field to its JSON key.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldNamingStrategy extends com.google.gson.FieldNamingStrategy {
  String translateName(Field f);
}
