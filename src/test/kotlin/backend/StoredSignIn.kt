package backend

import android.content.Context
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.DefaultHttpUrlResolver
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import org.robolectric.RuntimeEnvironment
import user.User2

/** The app's stored sign-in, as its login leaves it: the account id in PreferenceStore, the runner under UserManager2. */
class StoredSignIn(val context: Context = RuntimeEnvironment.getApplication()) {
    val gson = Gson()
    fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    val store = PreferenceStore(prefs("global"), prefs("user"), prefs("app"), prefs("templates"), gson, DefaultHttpUrlResolver())
    val users = UserManager2(store, prefs("users"), gson)

    fun signIn(runnerId: String) {
        store.accountUserIdPreference.set(runnerId)
        users.storeUser2(User2(runnerId, "runner@example.com", null, "Sam", "Rivera", null, null, null, true, true,
            false, null, null, 0L, false, false, null, "Sam", "Rivera"))
    }
}
