package com.alvotia.core;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;

public class UserProfileProvider implements ConfigProvider {

	public UserProfileProvider(Context context) {
		AppContext.set(context);
	}

	@Override
	public ContextData getSnapshot() {
		if (!Validations.isUserApiAvailable()) {
			return null;
		}
		try {
			final UserManager userManager =
					(UserManager) AppContext.get().getSystemService(
							Context.USER_SERVICE);
			final UserHandle currentUser = android.os.Process.myUserHandle();

			Integer profileCount = null;
			if (Validations.hasUserProfilesApi()) {
				List<UserHandle> profiles = userManager.getUserProfiles();
				if (profiles != null) {
					profileCount = profiles.size();
				}
			}

			Boolean systemUser = null;
			if (Validations.hasSystemUserApi()) {
				systemUser = userManager.isSystemUser();
			}

			Boolean quietModeEnabled = null;
			Boolean multipleUsers = null;
			Boolean userUnlocked = null;
			if (Validations.hasQuietModeApi()) {
				quietModeEnabled = userManager.isQuietModeEnabled(currentUser);
				multipleUsers = UserManager.supportsMultipleUsers();
				userUnlocked = userManager.isUserUnlocked();
			}

			Boolean demoUser = null;
			if (Validations.hasDemoUserApi()) {
				demoUser = userManager.isDemoUser();
			}

			Boolean managedProfile = null;
			if (Validations.isAndroid11OrLater()) {
				managedProfile = userManager.isManagedProfile();
			}

			Boolean headlessSystemUser = null;
			Boolean userForeground = null;
			if (Validations.isAndroid12OrLater()) {
				headlessSystemUser = UserManager.isHeadlessSystemUserMode();
				userForeground = userManager.isUserForeground();
			}

			Boolean profile = null;
			if (Validations.isAndroid13OrLater()) {
				profile = userManager.isProfile();
			}

			return new ContextData.Builder()
					.setManagedProfile(managedProfile)
					.setProfile(profile)
					.setQuietModeEnabled(quietModeEnabled)
					.setDemoUser(demoUser)
					.setSystemUser(systemUser)
					.setHeadlessSystemUser(headlessSystemUser)
					.setMultipleUsers(multipleUsers)
					.setUserUnlocked(userUnlocked)
					.setUserForeground(userForeground)
					.setProfileCount(profileCount)
					.build();

		} catch (Throwable t) {
			return null;
		}
	}
}
