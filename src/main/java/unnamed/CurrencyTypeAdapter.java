/*
 * Converts java.util.Currency to and from its ISO 4217 code string in Gson JSON, so a value is
 * stored as a code such as "USD".
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter extends TypeAdapter<Currency>
{
    @Override
    public Currency read(final JsonReader reader) throws IOException {
        // An unknown code makes Currency.getInstance throw IllegalArgumentException.
        return Currency.getInstance(reader.nextString());
    }
    
    @Override
    public void write(final JsonWriter writer, final Currency obj) throws IOException {
        // write needs a non-null Currency.
        writer.value(obj.getCurrencyCode());
    }
}
