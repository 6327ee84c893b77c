/*
 * Robolectric tests of the result screen, each opened with a Green quartz stone with count 2,
 * wrapped by Parceler under the resultatTest extra. They check the shown name and image. They
 * check that back starts the cover with FLAG_ACTIVITY_CLEAR_TOP and finishes the result screen.
 * They check that sharing sends a chooser around an ACTION_SEND carrying the phrase, plus the
 * image when the media store accepts it. A content provider registered under MediaStore.AUTHORITY
 * receives that image. A subclass of it refuses inserts, to test the text-only path.
 */
package com.branerix.powerstones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.branerix.powerstones.Model.stone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Every test opens the screen through here, so the activity always gets its extra. The key
     * must match the one ResultActivity reads.
     */
    private static ResultActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("resultatTest", Parcels.wrap(new stone(2, R.drawable.green_quartz, stone.Tipos_stones.Green_quartz)));
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheStoneAndBackReturnsToTheCover() {
        ResultActivity result = open();

        TextView name = result.findViewById(R.id.text_resultat_final);
        assertEquals(result.getString(R.string.Green_quartz_title_name), name.getText().toString());
        ImageView image = result.findViewById(R.id.img_resultat_final);
        assertEquals(R.drawable.green_quartz, shadowOf(image.getDrawable()).getCreatedFromResId());

        // onKeyDown returning true means the activity handled back itself instead of leaving it to
        // the default handling.
        assertTrue(result.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent cover = shadowOf(result).getNextStartedActivity();
        assertEquals(CoverActivity.class.getName(), cover.getComponent().getClassName());
        // The flag is tested as a bit, so other flags on the intent do not fail the test.
        assertTrue((cover.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(result.isFinishing());
    }

    /**
     * The device's media store, which Robolectric does not hold: it keeps each image in a file.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * One temp file per provider instance, created on the first open and reused for every uri,
         * so what the activity writes is what the test reads back.
         */
        private File images;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert appends id 1 to the given uri, so the activity always gets a content
            // uri under this authority.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                if (images == null) {
                    images = Files.createTempFile("media", ".jpg").toFile();
                }
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
            // parseMode turns the mode string, such as "w" or "r", into open flags, so the
            // activity's write and the test's read reach the same file.
            return ParcelFileDescriptor.open(images, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row changed without storing anything, so any update the activity makes
            // succeeds.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    @Test
    public void shareSendsTheTextAndTheImage() throws IOException {
        // The provider is registered before the activity opens, so its content resolver finds it
        // under the media store authority.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ResultActivity result = open();

        result.findViewById(R.id.image_compartir).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(result.getString(R.string.compartir_frase)));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(MediaStore.AUTHORITY, image.getAuthority());
        try (InputStream stored = result.getContentResolver().openInputStream(image)) {
            // decodeStream gives null for bytes that are not an image, so this proves a bitmap was
            // written, not just that a file was opened.
            assertNotNull(BitmapFactory.decodeStream(stored));
        }
    }

    /**
     * A media store that refuses to store the image, as one does without the storage permission.
     */
    public static class RefusingMediaStore extends MediaStoreProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null uri from insert is how a content provider signals that nothing was stored.
            return null;
        }
    }

    @Test
    public void shareSendsTheTextWhenTheImageCannotBeStored() {
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);
        ResultActivity result = open();

        result.findViewById(R.id.image_compartir).performClick();
        Intent send = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(result.getString(R.string.compartir_frase)));
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
