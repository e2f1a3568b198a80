package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;

import java.io.File;
import java.io.InputStream;

/**
 * Bundles the stream and file codecs for bitmaps. The file decoder wraps the stream decoder, so
 * both decode with the same registry and format.
 */
public class StreamBitmapDataFactory implements BitmapDataFactory<InputStream, Bitmap> {

    public final InputStreamEncoder streamEncoder = new InputStreamEncoder();
    public final StreamBitmapDecoder streamDecoder;
    public final BitmapEncoder bitmapEncoder;
    public final FileBitmapDecoder<Bitmap> fileDecoder;

    public StreamBitmapDataFactory(Registry registry, DecodeFormat decodeFormat) {
        streamDecoder = new StreamBitmapDecoder(registry, decodeFormat);
        bitmapEncoder = new BitmapEncoder();
        // This must run after streamDecoder is assigned, because it is handed to this decoder.
        fileDecoder = new FileBitmapDecoder<>(streamDecoder);
    }

    @Override
    public DataEncoder<InputStream> getStreamEncoder() {
        return streamEncoder;
    }

    @Override
    public ResourceEncoder<Bitmap> getBitmapEncoder() {
        return bitmapEncoder;
    }

    @Override
    public ResourceDecoder<InputStream, Bitmap> getStreamDecoder() {
        return streamDecoder;
    }

    @Override
    public ResourceDecoder<File, Bitmap> getFileDecoder() {
        return fileDecoder;
    }
}
