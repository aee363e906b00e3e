/*
 * Stores team avatar images as files named by team id in a subdirectory of the app cache
 * directory. Every lookup goes through avatarFile, which calls cacheDirectory and so creates that
 * directory on demand. saveAvatar writes only when the file does not already exist. hasAvatar and
 * getAvatarUri accept any existing file, while getNonEmptyAvatarUri also requires content, and
 * clearAll deletes every file in the directory.
 */
package com.server.auditor.ssh.client.data;

import android.net.Uri;

import com.crystalnix.terminal.utils.logging.ErrorLogger;
import com.server.auditor.ssh.client.app.TermiusApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TeamAvatarCache {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final File avatarFile(int teamId) {
        return new File(cacheDirectory(), avatarFileName(teamId));
    }

    private final String avatarFileName(int teamId) {
        // Example: team 42 maps to "42.jpg".
        return teamId + ".jpg";
    }

    private final File cacheDirectory() {
        File file = new File(TermiusApplication.getTermiusAppContext().getCacheDir(), "termius_team_avatars");

        if (!file.exists()) {
            // The result of mkdir is not checked; if it fails, the later file operations fail
            // instead.
            file.mkdir();
        }

        return file;
    }

    public final void clearAll() {
        File[] files = cacheDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public final boolean hasAvatar(int teamId) {
        return avatarFile(teamId).exists();
    }

    public final Uri getAvatarUri(int teamId) {
        File avatarFile = avatarFile(teamId);
        if (avatarFile.exists()) {
            return Uri.fromFile(avatarFile);
        }
        return null;
    }

    public final Uri getNonEmptyAvatarUri(int teamId) {
        File avatarFile = avatarFile(teamId);
        if (avatarFile.exists() && avatarFile.length() > 0) {
            return Uri.fromFile(avatarFile);
        }
        return null;
    }

    public final Uri saveAvatar(int teamId, byte[] avatarBytes) {
        File avatarFile = avatarFile(teamId);
        try {
            // createNewFile returns false when the file already exists, so an existing avatar is
            // never overwritten and null is returned; clearAll must run first to replace one.
            if (avatarFile.createNewFile()) {
                // With null bytes, an empty file is left behind; hasAvatar and getAvatarUri still
                // report it, but getNonEmptyAvatarUri does not.
                if (avatarBytes != null) {
                    try (FileOutputStream fileOutputStream = new FileOutputStream(avatarFile)) {
                        fileOutputStream.write(avatarBytes);
                        fileOutputStream.flush();
                    } catch (IOException e) {
                        // A partly written file is removed so it is not later taken as a cached
                        // avatar; the exception is then rethrown to the outer handler, which logs
                        // it and returns null.
                        avatarFile.delete();
                        throw e;
                    }

                    return Uri.fromFile(avatarFile);
                }
                return null;
            }
            return null;
        } catch (IOException e) {
            ErrorLogger.Companion.logException(e);
            return null;
        }
    }
}
