package unnamed;

import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter extends ValueAdapter<Currency>
{
    @Override
    public Currency read(final JsonInput reader) throws IOException {
        // Currency.getInstance throws IllegalArgumentException for an unknown code and
        // NullPointerException for null.
        return Currency.getInstance(reader.readString());
    }
    
    @Override
    public void write(final JsonOutput writer, final Currency obj) throws IOException {
        // Writes the currency code, the same form that read accepts.
        writer.writeString(obj.getCurrencyCode());
    }
}
