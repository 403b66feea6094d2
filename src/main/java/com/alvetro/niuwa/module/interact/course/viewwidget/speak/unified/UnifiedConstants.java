/*
 * Gathers shared constants for the speech-recognition code: a log tag, string codes for audio
 * formats, recognition types and subjects, and int message codes. It also holds two mutable
 * process-wide values, the service URL and a storage path. Each nested holder other than Companion
 * has a private constructor and a single INSTANCE created in its static block. Static initializers
 * run on first use of each holder, so the URL and path are computed once, when that holder loads.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified;

import app.core.AppContext;
import app.core.util.common.file.FileUtil;
import app.core.util.common.config.AppConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UnifiedConstants {
    public static final String TAG = "UnifiedVoiceLog";
    /**
     * The companion is empty, and TAG is reached as a static field of the outer class.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public UnifiedConstants() {
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Ignores its marker argument and only delegates to the private constructor, which lets
         * the outer class create its single Companion.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static final class AudioType {
        public static final AudioType INSTANCE;
        public static final String PCM = "pcm";
        public static final String MP3 = "mp3";

        private AudioType() {
        }

        static {
            AudioType instance = new AudioType();
            INSTANCE = instance;
        }
    }

    public static final class RecognizeType {
        public static final RecognizeType INSTANCE;
        public static final String SENTENCE_SOE = "SENT.SCORE";
        public static final String PHONEME_SOE = "PHONEME.SCORE";
        public static final String WORD_SOE = "WORD.SCORE";
        public static final String WORD_REALTIME_SCORE = "WORD.REALTIME.SCORE";
        public static final String ASR = "ASR";

        private RecognizeType() {
        }

        static {
            RecognizeType instance = new RecognizeType();
            INSTANCE = instance;
        }
    }

    public static final class Subject {
        public static final Subject INSTANCE;
        public static final String EN = "en";
        public static final String CN = "cn";

        private Subject() {
        }

        static {
            Subject instance = new Subject();
            INSTANCE = instance;
        }
    }

    public static final class ASRURL {
        private static final String JLGL_PROD_ENV = "prod";
        private static final String JLGL_RC_ENV = "rc";
        private static final String JLGL_DEV_ENV = "dev";
        private static final String JLGL_FAT_ENV = "fat";
        public static final ASRURL INSTANCE;
        private static String URL;

        private ASRURL() {
        }

        public final String getURL() {
            return URL;
        }

        public final void setURL(String url) {
            Intrinsics.checkParameterIsNotNull(url, "<set-?>");
            URL = url;
        }

        // Test environments (dev, fat, rc) get their environment name prefixed to the host
        private final String getAsrUrl() {
            // Env comparisons ignore case, but the env string is inserted exactly as AppConfig
            // returns it, directly in front of the host with no separator. Any other value,
            // including prod or null, gets the host without a prefix, because Kotlin's equals
            // returns false when one side is null.
            return !StringsKt.equals("dev", AppConfig.getEnv(), true) && !StringsKt.equals("fat", AppConfig.getEnv(), true) && !StringsKt.equals("rc", AppConfig.getEnv(), true) ? "wss://x.speech.example/api/aiws/sound" : "wss://" + AppConfig.getEnv() + "x.speech.example/api/aiws/sound";
        }

        static {
            ASRURL instance = new ASRURL();
            INSTANCE = instance;
            // Computed once, when ASRURL is first loaded. A later change to AppConfig.getEnv() is not
            // picked up unless setURL is called.
            URL = instance.getAsrUrl();
        }
    }

    public static final class Storage {
        public static final Storage INSTANCE;
        /**
         * Evaluated once, when Storage is first used, as the absolute path of the directory
         * FileUtil returns for the current app context.
         */
        private static String PATH = FileUtil.getStorageDir(AppContext.getContext()).getAbsolutePath();

        private Storage() {
        }

        public final String getPATH() {
            return PATH;
        }

        /**
         * Unlike setURL, this setter has no null check, so a null path is stored and later
         * returned by getPATH.
         */
        public final void setPATH(String path) {
            PATH = path;
        }

        static {
            Storage instance = new Storage();
            INSTANCE = instance;
        }
    }

    public static final class Message {
        public static final Message INSTANCE;
        /**
         * Nine distinct int codes, 1 through 9, so each message can be told apart when compared by
         * value.
         */
        public static final int PUT_AUDIO_DATA = 1;
        public static final int SEND_AUDIO_DATA = 2;
        public static final int IS_END = 3;
        public static final int START = 4;
        public static final int CLEAR_DATA = 5;
        public static final int MSG_AUTH_TIMEOUT = 6;
        public static final int MSG_START_TIMEOUT = 7;
        public static final int EOF_TIME_OUT = 8;
        public static final int START_SEND_AUDIO_DATA = 9;

        private Message() {
        }

        static {
            Message instance = new Message();
            INSTANCE = instance;
        }
    }
}
