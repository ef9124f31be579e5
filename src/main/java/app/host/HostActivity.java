package app.host;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity that hosts the app's screens; BaseActivity builds on it.
 */
public abstract class HostActivity extends AppCompatActivity {
}
