package process.list;

import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProcessLister {
    /**
     * Returns one entry per /proc directory that is both named by a pid and readable as an app
     * process; any other entry is skipped rather than ending the scan.
     */
    public static List<AndroidAppProcess> listProcesses() {
        File file = new File("/proc");
        File[] listFiles = file.listFiles();
        ArrayList<AndroidAppProcess> arrayList = new ArrayList<>();
        for (File item : listFiles) {
            if (item.isDirectory()) {
                try {
                    arrayList.add(new AndroidAppProcess(Integer.parseInt(item.getName())));
                } catch (AndroidAppProcess.NotAndroidAppProcessException e) {
                    // not an app process, skip it
                } catch (NumberFormatException e) {
                    // directory name is not a pid, skip it
                } catch (IOException e) {
                    // process info could not be read, skip it
                }
            }
        }
        return arrayList;
    }

}
