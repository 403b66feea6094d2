/*
 * Connects the abstract logger to the static LogWriter. Building a FileLogger runs initConfig at
 * once, which fills blank directories from LogStorageManager and passes size, expiry and
 * encryption settings to LogWriter.init. After that, records that pass the interceptors go to
 * LogWriter.write, and flush and sendLogs also delegate to LogWriter. Builder collects the
 * settings and the interceptors.
 */
package log.core;

import com.niuwa.log.LogData;

import app.log.interceptor.LogInterceptor;
import app.log.util.InterceptorUtils;
import app.log.writer.LogCallback;
import app.log.writer.LogConfig;
import app.log.writer.sink.LogWriter;
import log.storage.LogStorageManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileLogger extends AbstractLogger {
    /**
     * The builder itself is kept. Its directories, limits and keys are read only once, in
     * initConfig. Its interceptor list is read again on every log call, so interceptors added
     * after build still take effect.
     */
    public final Builder config;

    public FileLogger(Builder builder) {
        super();
        Intrinsics.checkNotNullParameter(builder, "builder");
        config = builder;
        // LogWriter is initialised before any write or flush can reach it.
        initConfig();
    }

    @Override
    public String getLogTag() {
        // buildLogData uses this whenever a call passes a null or empty tag.
        return "LoganLogger";
    }

    @Override
    public List<LogInterceptor> getInterceptors() {
        // This is fetched from the builder on each log call.
        return InterceptorUtils.copyOf(config.getInterceptors());
    }

    @Override
    public void write(LogData logData) {
        Intrinsics.checkNotNullParameter(logData, "logData");
        LogWriter.write(logData.getTag(), logData.getMessage(), logData.getLevel(),
            logData.getPid());
    }

    @Override
    public void flush() {
        LogWriter.flush();
    }

    public final void initConfig() {
        String logDir = config.getLogDir();
        String subDir = config.getSubDir();
        // A blank logDir falls back to <filesDir>/log/<process tag>. A blank subDir falls back to
        // <log root>/<process tag>.
        if (logDir == null || logDir.length() == 0) {
            logDir = LogStorageManager.INSTANCE.getLocalLogPath();
        }
        if (subDir == null || subDir.length() == 0) {
            subDir = LogStorageManager.INSTANCE.getLogProcessDir();
        }
        LogConfig.LogConfigBuilder configBuilder = new LogConfig.LogConfigBuilder();
        configBuilder.setLogDir(logDir);
        configBuilder.setSubDir(subDir);
        configBuilder.setExpireTime(config.getExpireTime());
        configBuilder.setMaxFileSize(config.getMaxFileSize());
        configBuilder.setMaxDiskSize(config.getMaxDiskSize());
        configBuilder.setEncryptKey(config.getEncryptKey());
        configBuilder.setEncryptIv(config.getEncryptIv());
        LogConfig logConfig = configBuilder.build();
        LogWriter.init(logConfig);
    }

    /**
     * dates and runnable must be non-null. Both are passed unchanged to LogWriter.sendLogs.
     */
    public final void sendLogs(String[] dates, boolean deleteAll, LogCallback runnable) {
        Intrinsics.checkNotNullParameter(dates, "dates");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        LogWriter.sendLogs(dates, deleteAll, runnable);
    }

    public static final class Builder {
        public String logDir;
        public String subDir;
        /**
         * 24*60*60*1000 = 86,400,000 ms, which is one day.
         */
        public long expireTime = 24 * 60 * 60 * 1000;
        /**
         * 10*1024*1024 = 10,485,760 bytes per file.
         */
        public long maxFileSize = 10 * 1024 * 1024;
        /**
         * 50*1024*1024 = 52,428,800 bytes in total on disk.
         */
        public long maxDiskSize = 50 * 1024 * 1024;
        public byte[] encryptKey = "ENCRYPT_KEY_HERE".getBytes(kotlin.text.Charsets.UTF_8);
        public byte[] encryptIv = "ENCRYPT_IV_HERE_".getBytes(kotlin.text.Charsets.UTF_8);
        /**
         * The list is final and can only grow; addInterceptor appends in call order.
         */
        public final List<LogInterceptor> interceptors = new ArrayList<>();

        public Builder() {

        }

        /**
         * Each call creates a new logger and runs LogWriter.init again with the builder's current
         * values.
         */
        public final FileLogger build() {
            return new FileLogger(this);
        }

        public final Builder addInterceptor(LogInterceptor interceptor) {
            Intrinsics.checkNotNullParameter(interceptor, "interceptor");
            interceptors.add(interceptor);
            return this;
        }


        public final String getLogDir() {
            return logDir;
        }

        public final byte[] getEncryptIv() {
            return encryptIv;
        }

        public final byte[] getEncryptKey() {
            return encryptKey;
        }

        public final long getExpireTime() {
            return expireTime;
        }

        public final String getSubDir() {
            return subDir;
        }

        public final List<LogInterceptor> getInterceptors() {
            return interceptors;
        }

        public final long getMaxFileSize() {
            return maxFileSize;
        }

        public final long getMaxDiskSize() {
            return maxDiskSize;
        }
    }
}
