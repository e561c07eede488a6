/*
 * Validates the email field on click: a blank entry marks the field with an error and keeps the
 * screen, any other entry is stored by SignInUtils and the screen closes.
 */
package in.torveno.app.avaravrplayer.Activity.signin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import in.torveno.app.avaravrplayer.Helper.SignInUtils;
import in.torveno.app.avaravrplayer.R;

/**
 * Signs in with an email address, kept on the device; no sign-in service is reached.
 */
public class SignInActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        final EditText emailView = findViewById(R.id.email);
        Button signInButton = findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an entry of spaces count as empty: "  " becomes "" and gets the
                // error.
                String email = emailView.getText().toString().trim();
                if (email.isEmpty()) {
                    emailView.setError("Please enter your email");
                } else {
                    // Stored before finish(), so the screen shown next already reads as signed in.
                    SignInUtils.signIn(SignInActivity.this, email);
                    finish();
                }
            }
        });
    }
}
