/*
 * Downloads one URL as an Android AsyncTask into a ".download" temp file inside dirPath, and
 * renames it to fileName once the byte count matches the server's Content-Length. onPreExecute
 * stamps the start time, and doInBackground runs download(). That builds an OkHttp client, follows
 * at most two redirects through resolveRedirects, polls for the content length, checks free
 * storage and streams the body through transferStream into a ProgressWriteFile. The writer
 * publishes progress every 512 KiB, and onProgressUpdate turns it into percent, elapsed time and
 * speed, which transferStream reads back to abort stalled or slow transfers. Failures reach the
 * listener either from doInBackground or from onPostExecute.
 */
package app.download2;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.AsyncTask;

import com.alvetro.niuwa.logic.download.error.ContentLengthException;
import com.alvetro.niuwa.logic.download.error.DownloadException;
import com.alvetro.niuwa.logic.download.error.DownloadSpeedException;
import com.alvetro.niuwa.logic.download.error.FileAlreadyExistException;
import com.alvetro.niuwa.logic.download.error.NoMemoryException;
import com.alvetro.niuwa.logic.download.error.ResourceNotExistException;
import com.alvetro.niuwa.services.SystemMsgService;

import app.core.util.common.DeviceInfo;
import app.core.util.common.FileUtil;
import app.core.util.common.NetworkUtil;
import app.core.util.common.storage.StorageUtil;
import app.log.compat.LegacyLog;
import app.network2.TimingEventListener;
import app.permission.StoragePermissionManager;
import app.report2.LogDispatcher;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.conn.ConnectTimeoutException;

public class DownloadTask extends AsyncTask<Void, Integer, Long> {
    /**
     * Static, so each constructor call overwrites the one limit shared by every DownloadTask;
     * download() compares retryCount against it while waiting for a usable Content-Length.
     */
    public static int maxRetryCount = 100;
    public String id;
    public File file;
    public File tempFile;
    public String dirPath;
    public String fileName;
    public int downloadType;
    public String tag;
    public String url;
    /**
     * Whole-number percentage set in onProgressUpdate; reset to 0 after network or speed failures.
     */
    public long percent;
    /**
     * Temp file length when a Range request resumed it; added to the session byte counts for
     * progress and the completeness check.
     */
    public long resumeOffset;
    /**
     * Session bytes as last reported through onProgressUpdate; onPostExecute overwrites it with
     * download()'s result.
     */
    public long bytesRead;
    /**
     * Zero until download() reads a Content-Length, -1 when the server reports none.
     */
    public long totalSize;
    /**
     * Counts 3xx answers in resolveRedirects; at 3 it stops following Location headers.
     */
    public int redirectCount;
    public boolean cancelled;
    public Throwable error;
    public int retryCount;
    public long elapsedTime;
    public long startTime;
    /**
     * Bytes per millisecond by integer division, so it reads 0 whenever fewer bytes than
     * milliseconds have passed; transferStream treats a lasting 0 as a stall.
     */
    public long speed;
    public boolean checkSpeed;
    public DownloadListener listener;
    public Context context;
    public RandomAccessFile fileOutput;
    public OkHttpClient client;
    public Request request;
    public Response response;
    /**
     * Seconds; download() keeps OkHttp's default for either timeout when it is -1.
     */
    public int connectTimeout;
    public int readTimeout;

    /**
     * The final file and its ".download" temp file both live in dirPath; no network work happens
     * here, and retryCount starts at 1.
     */
    public DownloadTask(Context context, String id, String url, String dirPath, DownloadListener listener, int downloadType, String fileName, int maxRetryCount, String tag, boolean checkSpeed, int connectTimeout, int readTimeout) throws MalformedURLException {
        this.error = null;
        this.cancelled = false;
        this.redirectCount = 0;
        this.retryCount = 1;
        this.id = id;
        this.fileName = fileName;
        this.url = url;
        this.listener = listener;
        LegacyLog.logDebug("DownloadTask", "fileName = %s, url = %s", new Object[]{fileName, url});
        this.dirPath = dirPath;
        this.file = new File(dirPath, fileName);
        this.tempFile = new File(dirPath, fileName + ".download");
        this.context = context;
        this.downloadType = downloadType;
        this.checkSpeed = checkSpeed;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.maxRetryCount = maxRetryCount;
        this.tag = tag;
    }

    /**
     * Appends the stream to the end of out in 8 KiB chunks and returns the bytes copied in this
     * call, or -1 when either argument is null; the file and both streams are closed on exit,
     * failures included. Each chunk rechecks connectivity, a zero-speed stall over 30 seconds and,
     * with checkSpeed, a minimum throughput.
     */
    public int transferStream(InputStream in, RandomAccessFile out) throws IOException, NetworkErrorException, DownloadSpeedException {
        if (in != null && out != null) {
            byte[] buffer = new byte[8192];
            BufferedInputStream bis = new BufferedInputStream(in, 8192);
            LegacyLog.logVerbose("DownloadTask", "length" + out.length());

            int count;
            try {
                int numRead = 0;
                // time at which a zero speed was first seen, -1 while data keeps arriving
                long totalReadBytes = 0L;
                // Seeking to the current length makes a resumed temp file grow from where it
                // stopped instead of being overwritten.
                out.seek(out.length());

                // Ends at end of stream or once cancelled is true; a cancelled exit returns the
                // partial count.
                while (!this.cancelled && (count = bis.read(buffer, 0, buffer.length)) != -1) {
                    out.write(buffer, 0, count);
                    numRead += count;
                    boolean network = NetworkUtil.isNetworkConnected();
                    if (!network) {
                        throw new NetworkErrorException("Network blocked.");
                    }

                    // speed is set by onProgressUpdate on the main thread. The first chunk seen at
                    // zero speed stores the time, any nonzero speed resets it to -1, and zero
                    // speed still seen 31000 ms later throws ConnectTimeoutException, an
                    // IOException that doInBackground handles in its IOException branch.
                    if (this.speed == 0L) {
                        if (totalReadBytes > 0L) {
                            if (System.currentTimeMillis() - totalReadBytes > 30000L) {
                                throw new ConnectTimeoutException("connection time out.");
                            }
                        } else {
                            totalReadBytes = System.currentTimeMillis();
                        }
                    } else {
                        totalReadBytes = -1L;
                    }

                    if (this.checkSpeed) {
                        LegacyLog.logWarning("DownloadTask", "totalTime%s,downloadSize:%s", this.elapsedTime, this.bytesRead);
                        // Both values change only on 512 KiB progress reports, so they lag the
                        // stream. Example: 21000 ms with 1048576 bytes reported is under 1310720
                        // (1.25 MiB), so the task abandons this URL with DownloadSpeedException.
                        if (this.elapsedTime > 20000L && this.bytesRead < 1310720L) {
                            LegacyLog.logFatal("DownloadTask", "downloadPercent:%s,networkSpeed:%s,downloadSize:%s,totalTime:%s,previousTime:%s", new Object[]{this.percent, this.speed, this.bytesRead, this.elapsedTime, this.startTime});
                            throw new DownloadSpeedException("下载速度较慢url:" + this.url + ",切换url!");
                        }
                    }
                }

                return numRead;
            } finally {
                out.close();
                bis.close();
                in.close();
            }
        } else {
            return -1;
        }
    }

    @Override
    public Long doInBackground(Void... params) {
        Exception e = null;
        long result = -1L;

        try {
            result = this.download();
        } catch (NetworkErrorException ex) {
            e = ex;
            this.error = ex;
            this.cancel(true);
            if (this.listener != null) {
                this.listener.onDownloadFailed(this, this.error, 1);
                this.setPercent(0L);
                this.listener.onDownloadProgress(this);
            }
        } catch (DownloadSpeedException ex) {
            e = ex;
            this.error = ex;
            this.cancel(true);
            if (this.listener != null) {
                this.listener.onDownloadFailed(this, this.error, 5);
                this.setPercent(0L);
                this.listener.onDownloadProgress(this);
            }
        } catch (FileAlreadyExistException ex) {
            e = ex;
            this.error = ex;
        } catch (NoMemoryException ex) {
            e = ex;
            this.error = ex;
            this.cancel(true);
            if (this.listener != null) {
                this.listener.onDownloadFailed(this, this.error, 3);
            }
        } catch (IOException ex) {
            e = ex;
            this.error = ex;
        } catch (DownloadException ex) {
            e = ex;
            this.error = ex;
        } catch (NullPointerException ex) {
            e = ex;
            LogDispatcher.logMessage("id:" + this.id + "url:" + this.url + "path:" + this.dirPath + "downloadType:" + this.downloadType);
            LogDispatcher.logThrowable(ex);
            this.error = ex;
        } catch (ContentLengthException ex) {
            e = ex;
            LogDispatcher.logThrowable(ex);
            this.error = ex;
        } catch (ResourceNotExistException ex) {
            e = ex;
            SystemMsgService.displayMessage("所请求资源文件不存在");
            this.error = ex;
        } catch (RuntimeException ex) {
            e = ex;
            SystemMsgService.displayMessage(ex.toString());
            LogDispatcher.logThrowable(ex);
            this.error = ex;
        } finally {
            // Closes whichever response download() or resolveRedirects left open, on success and
            // failure alike.
            if (this.response != null) {
                this.response.close();
            }
        }

        if (e != null) {
            this.logError(e, this.getUrl());
        }

        return result;
    }

    /**
     * Returns the byte count written in this session; every run starts by deleting the previous
     * final and temp files.
     */
    public final long download() throws NetworkErrorException, IOException, FileAlreadyExistException, NoMemoryException, DownloadException, ContentLengthException, ResourceNotExistException {
        LegacyLog.logVerbose("DownloadTask", "totalSize: " + this.totalSize);
        int value = 0;
        boolean network = NetworkUtil.isNetworkConnected();
        if (!network) {
            throw new NetworkErrorException("Network blocked.");
        } else {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (this.connectTimeout != -1) {
                builder.connectTimeout((long) this.connectTimeout, TimeUnit.SECONDS);
            }

            if (this.readTimeout != -1) {
                builder.readTimeout((long) this.readTimeout, TimeUnit.SECONDS);
            }

            // Every request from this client, redirect probes included, carries the device
            // User-Agent and asks for an uncompressed body, so the Content-Length compared with
            // the written count describes the stored bytes.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    okhttp3.Request.Builder newNetworkRequestBuilder = chain.request().newBuilder();
                    newNetworkRequestBuilder.header("User-Agent", DeviceInfo.getUserAgent());
                    newNetworkRequestBuilder.header("Accept-Encoding", "identity");
                    Request newNetworkRequest = newNetworkRequestBuilder.build();
                    return chain.proceed(newNetworkRequest);
                }
            });

            builder.eventListenerFactory(TimingEventListener.FACTORY);
            this.client = builder.build();

            LegacyLog.logDebug("DownloadTask", " [download] url = %s", this.url);
            if (this.file.exists()) {
                LegacyLog.logDebug("DownloadTask", " [download] file exist delete. file = %s", this.file.getAbsolutePath());
                this.file.delete();
            }
            if (this.tempFile.exists()) {
                LegacyLog.logDebug("DownloadTask", " [download] tempFile exist delete. tempFile = %s", this.tempFile.getAbsolutePath());
                this.tempFile.delete();
            }

            // Returns null for 5xx and other codes that are neither 2xx nor 3xx; a 4xx has already
            // thrown ResourceNotExistException.
            String url = this.resolveRedirects(this.url);

            // Closes the last redirect probe before the real request is sent.
            if (this.response != null) {
                this.response.close();
            }

            this.request = (new okhttp3.Request.Builder()).url(url).build();
            this.response = this.client.newCall(this.request).execute();

            do {
                // totalSize is still 0 on a fresh task, so the first pass skips this block and
                // fetches the content length below.
                if (this.totalSize != -1L && this.totalSize != 0L) {
                    if (this.tempFile.exists()) {
                        // add Range
                        this.response.close();
                        // For a 400-byte temp file the header is "bytes=400-", and resumeOffset
                        // becomes 400 so the completeness check expects only the rest.
                        this.request = this.request.newBuilder().addHeader("Range", "bytes=" + this.tempFile.length() + "-")
                                .addHeader("accept", "*/*").build();
                        this.resumeOffset = this.tempFile.length();
                        this.response = this.client.newCall(this.request).execute();
                        LegacyLog.logVerbose("DownloadTask", "File is not complete, download now.");
                        LegacyLog.logVerbose("DownloadTask", "File length:" + this.tempFile.length() + " totalSize:" + this.totalSize);
                    }

                    long storage = StorageUtil.getAvailableStorage();
                    LegacyLog.logWarning("DownloadTask", "storage:" + storage + " totalSize:" + this.totalSize);

                    // 下载文件所需空间计算
                    long requiredSpace;
                    // Type 4 needs 2.5 times the file size, others the file size, minus what the
                    // temp file holds. Example: a 100000000-byte type 4 file needs 250000000
                    // bytes, so 200000000 free throws NoMemoryException.
                    if (downloadType == 4) {
                        requiredSpace = (long) ((double) this.totalSize * 2.5);
                    } else {
                        requiredSpace = this.totalSize;
                    }
                    if (requiredSpace - this.tempFile.length() > storage) {
                        throw new NoMemoryException("SD card no memory.");
                    } else {
                        // A new ProgressWriteFile per attempt, so its progress counts start at 0.
                        this.fileOutput = new ProgressWriteFile(this.tempFile, "rw");
                        LegacyLog.logDebug("DownloadTask", " [download] totalSize = %d", new Object[]{this.totalSize});
                        value = this.transferStream(this.response.body().byteStream(), this.fileOutput);
                        // Success means resumeOffset plus bytes copied equals totalSize, e.g. 400
                        // + 600 for a 1000-byte file; a cancelled run returns its partial count.
                        if (this.resumeOffset + (long) value != this.totalSize && this.totalSize != -1L && !this.cancelled) {
                            throw new IOException("Download incomplete: " + value + " != " + this.totalSize);
                        }

                        LegacyLog.logVerbose("DownloadTask", "Download completed successfully.");
                        return (long) value;
                    }
                }

                // retryCount starts at 1 and grows after each fetch, so with maxRetryCount 100
                // this throws after 100 fetches that gave no usable length.
                if (this.retryCount > maxRetryCount) {
                    throw new ContentLengthException("Cannot read content-length, which is -1.");
                }

                // Each retry sends a fresh GET to the resolved URL and takes its contentLength, -1
                // when OkHttp knows none, as totalSize.
                this.response.close();
                this.request = (new okhttp3.Request.Builder()).url(url).build();
                this.response = this.client.newCall(this.request).execute();
                this.totalSize = this.response.body().contentLength();
                LegacyLog.logDebug("DownloadTask", " [download] getContentLength = %d, retryCount = %d", new Object[]{this.totalSize, this.retryCount});
                ++this.retryCount;
            } while (true);
        }
    }

    /**
     * Writes through to the temp file, counting bytes and calling publishProgress whenever more
     * than 524288 have accumulated since the last report. With full 8192-byte chunks, 64 writes
     * make exactly 524288, so the first report comes at 532480 after 65 writes. It runs inside
     * transferStream on the worker thread, where AsyncTask allows publishProgress.
     */
    public final class ProgressWriteFile extends RandomAccessFile {
        public int writtenCount = 0;
        public int lastReported = 0;

        public ProgressWriteFile(File file, String mode) throws FileNotFoundException {
            super(file, mode);
        }

        @Override
        public void write(byte[] buffer, int offset, int count) throws IOException {
            super.write(buffer, offset, count);
            this.writtenCount += count;
            if (this.writtenCount - this.lastReported > 524288) {
                // 512 * 1024
                LegacyLog.logDebug("DownloadTask", " [write] progress = %d", new Object[]{this.writtenCount});
                this.lastReported = this.writtenCount;
                DownloadTask.this.publishProgress(new Integer[]{this.writtenCount});
            }
        }
    }

    public long getProgress() {
        return this.percent;
    }

    /**
     * Resumed prefix plus this session's bytes.
     */
    public long getDownloadedBytes() {
        return this.bytesRead + this.resumeOffset;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFullPath() {
        return this.file != null ? this.file.getAbsolutePath() : null;
    }

    public String getId() {
        return this.id;
    }

    public String getSaveDir() {
        return this.dirPath;
    }

    public String getRemark() {
        return this.tag;
    }

    public long getTotalBytes() {
        return this.totalSize;
    }

    public int getDownloadType() {
        return this.downloadType;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Probes with a GET: 4xx throws, 5xx and codes neither 2xx nor 3xx return null, 2xx returns
     * the URL. A 3xx resolves Location against the URL that answered, so a bare path keeps its
     * scheme and host, and then recurses; the third 3xx returns its own URL unfollowed, and an
     * unparsable Location returns the current URL. The last probe stays in response.
     */
    public final String resolveRedirects(String sURL) throws IOException, ResourceNotExistException {
        String output = sURL;
        this.request = (new okhttp3.Request.Builder()).url(sURL).build();
        this.response = this.client.newCall(this.request).execute();
        int status = this.response.code();
        if (status >= 400 && status < 500) {
            throw new ResourceNotExistException("Resource not exist");
        } else if (status >= 500) {
            return null;
        } else if (status < 300 || status >= 400) {
            if (status >= 200 && status < 300) {
                LegacyLog.logWarning("DownloadTask", " url ready to use = %s", new Object[]{sURL});
                return sURL;
            } else {
                return null;
            }
        } else if (++this.redirectCount >= 3) {
            return sURL;
        } else {
            String sLocation = this.response.header("Location");
            if (sLocation != null) {
                LegacyLog.logVerbose("DownloadTask", "Location :" + sLocation);
            }

            try {
                URI base = new URI(sURL);
                URI relative = new URI(sLocation);
                URI resolved = base.resolve(relative);
                String sRealUrl = resolved.toString();
                LegacyLog.logWarning("DownloadTask", " url to redirect = %s", new Object[]{sRealUrl});
                return this.resolveRedirects(sRealUrl);
            } catch (URISyntaxException ex) {
                return output;
            }
        }
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        this.cancelled = true;
    }

    @Override
    public void onPreExecute() {
        StoragePermissionManager instance = StoragePermissionManager.Companion.getInstance();
        if (instance.isCopying()) {
            instance.cancelCopy();
        }
        this.startTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onDownloadStart(this);
        }

    }

    public boolean isPaused() {
        return this.cancelled;
    }

    @Override
    public void onPostExecute(Long result) {
        this.bytesRead = result.longValue();
        if (result.longValue() != -1L && !this.isPaused() && this.error == null) {
            this.tempFile.renameTo(this.file);
            if (this.listener != null) {
                this.listener.onDownloadFinished(this);
            }
        } else {
            if (this.error != null) {
                LegacyLog.logVerbose("DownloadTask", "Download failed." + this.error.getMessage());
            }

            if (this.listener != null) {
                this.listener.onDownloadFailed(this, this.error, 0);
            }
        }

    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (values.length > 1) {
            this.totalSize = values[1].intValue();
            if (this.totalSize == -1L && this.listener != null) {
                this.listener.onDownloadFailed(this, this.error, 0);
            }
        } else {
            // Waits for a known totalSize, which keeps the percentage from dividing by zero.
            if (this.totalSize == 0L) {
                return;
            }

            this.elapsedTime = System.currentTimeMillis() - this.startTime;
            this.bytesRead = values[0].intValue();
            this.percent = (this.resumeOffset + this.bytesRead) * 100L / this.totalSize;
            this.speed = this.bytesRead / this.elapsedTime;
            if (this.listener != null) {
                this.listener.onDownloadProgress(this);
            }
        }

    }

    /**
     * Appends timestamp, error, dCode and error again, joined by "|", to download_error.log in the
     * log folder; any failure while logging is only printed.
     */
    public final void logError(Throwable e, String dCode) {
        try {
            File logDir = app.core.util.common.file.FileUtil.getLogDir(this.context);
            StringBuilder info = new StringBuilder();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINESE);
            String timestamp = dateFormat.format(new Date(System.currentTimeMillis()));
            info.append(timestamp).append("|").append(e.toString()).append("|").append(dCode).append("|").append(e.toString());
            File errorFile = new File(logDir.getAbsoluteFile() + File.separator + "download_error.log");
            FileUtil.writeLine(errorFile, info.toString(), true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void setPercent(long percent) {
        this.percent = percent;
    }
}
