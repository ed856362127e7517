package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

final class LoginCallback2
    implements ResultCallback<JsonObject>
{
    final Context context;
    final String password;
    final ResultCallback callback;

    LoginCallback2(Context c, String pwd, ResultCallback rc) {
        super();
        context = c;
        password = pwd;
        callback = rc;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result == null) {
            callback.onResult(exception, false);

            Toast.makeText(context.getApplicationContext(), context.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        } else if (result.a("success").c().equals("true")) {
            JsonObject data = result.c("data");
            SharedPreferences.Editor e = context.getSharedPreferences("comparyson", 0).edit();
            e.putBoolean("loggato", true);
            e.putString("user", data.a("id").c());
            e.putString("password", password);
            e.commit();

            callback.onResult(exception, true);
        } else {
            try {
                Toast.makeText(context,
                        result.a("message") == null
                                || result.a("message").k() ? context.getString(R.string.connection_error)
                                : result.a("message").c(), Toast.LENGTH_SHORT).show();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            callback.onResult(exception, false);
        }
    }
}
