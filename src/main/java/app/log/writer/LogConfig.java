package app.log.writer;

/**
 * Settings of the log file writer, built by FileLogger. LoganWriter reads them under the names it
 * gives its writer thread's slots: appId is the writer's cache folder, appKey the folder of the
 * day files, cacheSize how long day files are kept (ms), maxFileSize the write block size, and
 * dayLimit the free space the disk must keep (bytes).
 */
public class LogConfig {
    private final String logDir;
    private final String subDir;
    private final long expireTime;
    private final long maxFileSize;
    private final long maxDiskSize;
    private final byte[] encryptKey;
    private final byte[] encryptIv;

    private LogConfig(LogConfigBuilder builder) {
        logDir = builder.logDir;
        subDir = builder.subDir;
        expireTime = builder.expireTime;
        maxFileSize = builder.maxFileSize;
        maxDiskSize = builder.maxDiskSize;
        encryptKey = builder.encryptKey;
        encryptIv = builder.encryptIv;
    }

    public boolean isValid() {
        return logDir != null && !logDir.isEmpty() && subDir != null && !subDir.isEmpty()
                && encryptKey != null && encryptIv != null;
    }

    public String getAppId() {
        return logDir;
    }

    public String getAppKey() {
        return subDir;
    }

    public long getCacheSize() {
        return expireTime;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public long getDayLimit() {
        return maxDiskSize;
    }

    /** Lines waiting beyond this are dropped. */
    public long getMaxQueueSize() {
        return 500;
    }

    public byte[] getKey() {
        return encryptKey;
    }

    public byte[] getIv() {
        return encryptIv;
    }

    public static class LogConfigBuilder {
        String logDir;
        String subDir;
        long expireTime;
        long maxFileSize;
        long maxDiskSize;
        byte[] encryptKey;
        byte[] encryptIv;

        public void setLogDir(String logDir) {
            this.logDir = logDir;
        }

        public void setSubDir(String subDir) {
            this.subDir = subDir;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setMaxFileSize(long maxFileSize) {
            this.maxFileSize = maxFileSize;
        }

        public void setMaxDiskSize(long maxDiskSize) {
            this.maxDiskSize = maxDiskSize;
        }

        public void setEncryptKey(byte[] encryptKey) {
            this.encryptKey = encryptKey;
        }

        public void setEncryptIv(byte[] encryptIv) {
            this.encryptIv = encryptIv;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
