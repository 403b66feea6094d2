/*
 * Keeps a binder-callable registry of processes that register themselves, keyed by process name.
 * For each process it stores a RunningAppProcessInfo, plus the binder and its death recipient.
 * registerProcess clears any earlier entry for the name, records the new one and links to the
 * caller's binder death. When that process dies, ProcessDeathRecipient removes its list entry and
 * unlinks. One shared instance is created through InstanceHolder.
 */
package app.process;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

import app.core.IProcessRegisterCallback;
import app.core.IProcessToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public class RunningProcessRegistry extends IProcessRegisterCallback.Stub {

    /**
     * A synchronized list, but iterating it still needs a block on the list itself, as
     * removeRunningProcess does.
     */
    public List<ActivityManager.RunningAppProcessInfo> runningProcesses;

    /**
     * A ConcurrentHashMap, so puts from registration and gets from death callbacks need no extra
     * lock.
     */
    public Map<String, BinderRecord> binderRecords;

    public static RunningProcessRegistry getInstance() {
        return InstanceHolder.get();
    }

    public RunningProcessRegistry() {
        runningProcesses = Collections.synchronizedList(new ArrayList<>());
        binderRecords = new ConcurrentHashMap<>();
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningProcesses() {
        // Returns the live list itself, so callers see later changes and must lock the list to
        // iterate it.
        return runningProcesses;
    }

    public static void dropProcessEntry(RunningProcessRegistry runningProcessRegistry,
                                        String processName) {
        runningProcessRegistry.removeRunningProcess(processName);
    }

    /**
     * Missing or null records are ignored. The NoSuchElementException that unlinkToDeath throws
     * when the recipient is not linked is swallowed, so a second unlink does no harm. The record
     * stays in the map.
     */
    public final void unlinkDeathRecipient(String processName) {
        if (binderRecords.containsKey(processName)) {
            BinderRecord record = binderRecords.get(processName);
            if (record == null) {
                return;
            }
            try {
                record.binder.unlinkToDeath(record.recipient, 0);
            } catch (NoSuchElementException e) {
            }
        }
    }

    public static void dropBinderEntry(RunningProcessRegistry runningProcessRegistry,
                                       String processName) {
        runningProcessRegistry.unlinkDeathRecipient(processName);
    }

    @Override
    public void registerProcess(IProcessToken token, String processName, int pid, String[] pkgList,
                                int uid) throws RemoteException {
        //fix data duplicated
        removeRunningProcess(processName);
        //cancel duplicated recipient
        unlinkDeathRecipient(processName);

        ActivityManager.RunningAppProcessInfo info = createProcessInfo(processName, pid, pkgList, uid);
        runningProcesses.add(info);
        IBinder binder = token.asBinder();
        ProcessDeathRecipient recipient = new ProcessDeathRecipient(processName);
        // If the caller's binder is already dead, linkToDeath throws RemoteException; the entry
        // just added is removed again before rethrowing.
        try {
            binder.linkToDeath(recipient, 0);
        } catch (RemoteException e) {
            runningProcesses.remove(info);
            throw e;
        }
        // Stored only after a successful link, replacing any earlier record for this name.
        binderRecords.put(processName, new BinderRecord(binder, recipient));
    }

    /**
     * Fills the fields the constructor leaves out with fixed values and marks every registered
     * process as foreground.
     */
    public static RunningAppProcessInfo createProcessInfo(String processName, int pid,
                                                          String[] pkgList, int uid) {
        RunningAppProcessInfo info = new RunningAppProcessInfo(processName, pid, pkgList);
        info.uid = uid;
        info.lastTrimLevel = 5;
        info.lru = 0;
        info.importanceReasonCode = 0;
        info.importanceReasonPid = 0;
        info.importanceReasonComponent = new ComponentName("", "");
        info.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        return info;
    }

    public final void removeRunningProcess(String processName) {
        // Removes every entry with this name, not just the first. Iterating under the list's own
        // lock keeps other synchronized list calls out meanwhile.
        synchronized (runningProcesses) {
            Iterator<RunningAppProcessInfo> it = runningProcesses.iterator();
            while (it.hasNext()) {
                RunningAppProcessInfo tmp = it.next();
                if (tmp != null && tmp.processName.equals(processName)) {
                    it.remove();
                }
            }
        }
    }


    public static class BinderRecord {
        public IBinder binder;
        public IBinder.DeathRecipient recipient;

        public BinderRecord(IBinder binder, IBinder.DeathRecipient recipient) {
            this.binder = binder;
            this.recipient = recipient;
        }
    }

    public class ProcessDeathRecipient implements IBinder.DeathRecipient {
        public final String processName;

        public ProcessDeathRecipient(String processName) {
            this.processName = processName;
        }

        @Override
        public void binderDied() {
            //remove died process
            RunningProcessRegistry.dropProcessEntry(RunningProcessRegistry.this, processName);
            //unlink its death recipient
            RunningProcessRegistry.dropBinderEntry(RunningProcessRegistry.this, processName);
        }
    }

    /**
     * The holder class is initialized on the first call to get, so the instance is built lazily
     * and only once, under the JVM's class-initialization locking.
     */
    public static class InstanceHolder {
        public static final RunningProcessRegistry INSTANCE = new RunningProcessRegistry();

        public static RunningProcessRegistry get() {
            return INSTANCE;
        }
    }
}
