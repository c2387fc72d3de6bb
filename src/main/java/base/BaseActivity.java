package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen. An AppCompat activity, so the screens get the action bar and the
 * androidx.appcompat dialogs of the app's AppCompat theme.
 */
public class BaseActivity extends AppCompatActivity {
}
