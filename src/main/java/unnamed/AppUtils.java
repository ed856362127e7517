/*
 * Static helpers shared by the screens: deleting a file tree, converting dp to pixels, formatting
 * a countdown, filling one comparyson list row, turning a picture upright, and checking the
 * registration forms. Each form check runs its tests in a fixed order, and the && chain stops at
 * the first failure: empty fields first, then the gender choice, then the email format. As each
 * failing test shows its own toast, the user sees exactly one message per attempt.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.cynenix.comparyson2.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * Children are deleted depth-first before the file itself, since a directory must be empty
     * before it can be deleted; listFiles gives null for a plain file, so the loop is skipped and
     * only the file goes.
     */
    public static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /**
     * applyDimension multiplies by the display density: 16 dp at density 2.0 gives 32.0 px,
     * returned unrounded.
     */
    public static float dpToPx(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The time left until endMillis, as "1d 2h 3m 4s". */
    public static String formatCountdown(long endMillis, Calendar now) {
        // Both callers share CercaProfiloFragment's formatting, so the two countdowns look alike.
        return CercaProfiloFragment.formatRemaining(endMillis, now);
    }

    /** Fills a list row with the comparyson's title, description, author, end date, votes and picture. */
    public static void populateItemViews(Context context, ComparysonViewHolder holder, Comparyson item) {
        holder.titleText.setText(item.details.getTitle());
        holder.descText.setText(item.details.getDescription());
        holder.authorName.setText(item.author.name);
        // The end time is read as epoch milliseconds and shown as day/month/year and 24-hour time,
        // in the device's locale.
        holder.dateText.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(item.info.getEndTime())));
        holder.likesText.setText(String.valueOf(item.comparyson.getVoteCount()));
        // The first item's phone field serves as the thumbnail URL; an empty item list gives ""
        // and so hides the picture.
        String thumb = item.items.isEmpty() ? "" : item.items.get(0).getPhone();
        if (thumb.length() > 0) {
            holder.thumbView.setVisibility(View.VISIBLE);
            // The same drawable stands in while loading and on error, so a row never shows an
            // empty frame.
            Picasso.with(context).load(thumb).placeholder(R.drawable.ic_action_photo).error(R.drawable.ic_action_photo).into(holder.thumbView);
        } else {
            // GONE lets the row collapse, and it also hides a thumbnail left over in a reused row.
            holder.thumbView.setVisibility(View.GONE);
        }
    }

    /** Turns a camera picture upright by its EXIF orientation. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int exifOrientation) {
        // Only the three pure rotations are handled; every other value, including the normal and
        // flipped ones, returns the same bitmap object untouched.
        int degrees;
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The filtered copy swaps width and height for 90 and 270: a 4000x3000 picture rotated by
        // 90 becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static boolean validatePrivateForm(Context context, EditText firstName, EditText surname, EditText birthDate, RadioGroup gender,
                                              EditText fiscalCode, EditText phone, EditText email) {
        // Six text fields must be filled, then the gender must be chosen, then the email must
        // match the pattern.
        return filled(context, firstName, surname, birthDate, fiscalCode, phone, email) && chosen(context, gender) && validEmail(context, email);
    }

    public static boolean validateCompanyForm(Context context, EditText name, EditText vat, EditText address, EditText phone, EditText email,
                                              EditText founded, RadioGroup gender, EditText representativeFirstName,
                                              EditText representativeSurname, EditText fiscalCode) {
        // Ten text fields are checked, and the gender and email tests follow as in the private
        // form.
        return filled(context, name, vat, address, phone, email, founded, representativeFirstName, representativeSurname, fiscalCode)
                && chosen(context, gender) && validEmail(context, email);
    }

    public static boolean validateFullForm(Context context, EditText field1, EditText field2, EditText field3, EditText field4, EditText field5,
                                           EditText field6, RadioGroup gender, EditText field7, String nationId, String localityId) {
        // Seven fields and the gender are checked; there is no email format test here.
        return filled(context, field1, field2, field3, field4, field5, field6, field7) && chosen(context, gender);
    }

    public static boolean validatePartialForm(Context context, EditText field1, EditText field2, EditText field3, RadioGroup gender,
                                              EditText field4, String nationId, String localityId) {
        // Four fields and the gender are checked, with no email test.
        return filled(context, field1, field2, field3, field4) && chosen(context, gender);
    }

    /** Every field that the form has must hold some text. */
    private static boolean filled(Context context, EditText... fields) {
        for (EditText field : fields) {
            // A null field is skipped, so a form without that field still passes; text of only
            // spaces counts as empty.
            if (field != null && field.getText().toString().trim().length() == 0) {
                Toast.makeText(context, R.string.form_fields_required, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    private static boolean chosen(Context context, RadioGroup gender) {
        // -1 is what RadioGroup returns when nothing is checked; a null group passes.
        if (gender != null && gender.getCheckedRadioButtonId() == -1) {
            Toast.makeText(context, R.string.form_gender_required, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private static boolean validEmail(Context context, EditText email) {
        // The trimmed text must fully match Android's EMAIL_ADDRESS pattern; a null field passes.
        if (email != null && !Patterns.EMAIL_ADDRESS.matcher(email.getText().toString().trim()).matches()) {
            Toast.makeText(context, R.string.form_email_invalid, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
