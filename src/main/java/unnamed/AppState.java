package unnamed;

import android.support.v4.view.ViewPager;

import com.cynenix.comparyson2.MainActivity;

/**
 * Values shared across the screens: the main screen and its pager, and the profile that the last
 * Facebook login returned.
 */
public class AppState {
    public static MainActivity mainActivity;
    public static ViewPager viewPager;

    public static String userId;
    public static String firstName;
    public static String lastName;
    public static String gender;
    public static String email;
    public static long birthday;
    public static String accessToken = "";
}
