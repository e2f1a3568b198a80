/*
 * Supplies Glide with the codecs for loading bitmaps from input streams and caching them on disk.
 * The raw stream and the decoded bitmap each have an encoder. One decoder handles fresh streams
 * and another handles cached files.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.bumptech.glide.provider.DataLoadProvider;

import java.io.File;
import java.io.InputStream;

/**
 * Bundles the stream and file codecs for bitmaps. The file decoder wraps the stream decoder, so
 * both decode with the same bitmap pool and format.
 */
public class StreamBitmapDataLoadProvider implements DataLoadProvider<InputStream, Bitmap> {

    public final StreamEncoder streamEncoder = new StreamEncoder();
    /**
     * Built in the constructor because it needs the pool and format passed there.
     */
    public final StreamBitmapDecoder streamDecoder;
    public final BitmapEncoder bitmapEncoder;
    public final FileToStreamDecoder<Bitmap> fileDecoder;

    public StreamBitmapDataLoadProvider(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        streamDecoder = new StreamBitmapDecoder(bitmapPool, decodeFormat);
        bitmapEncoder = new BitmapEncoder();
        fileDecoder = new FileToStreamDecoder<>(streamDecoder);
    }

    @Override
    public Encoder<InputStream> getSourceEncoder() {
        // Each getter returns the same instance on every call, created once per provider.
        return streamEncoder;
    }

    @Override
    public ResourceEncoder<Bitmap> getEncoder() {
        return bitmapEncoder;
    }

    @Override
    public ResourceDecoder<InputStream, Bitmap> getSourceDecoder() {
        return streamDecoder;
    }

    @Override
    public ResourceDecoder<File, Bitmap> getCacheDecoder() {
        // Used when the data comes from a disk-cache File rather than a live stream.
        return fileDecoder;
    }
}
