/*
 * Keeps the logged-in account and the selected baby in memory, backed by JSON copies in a named
 * key-value store, and notifies registered listeners when the account changes or is cleared.
 * getAccount decodes the stored account on first use and otherwise falls back to an empty Account,
 * so it never returns null; being logged in means having a non-blank auth string. setAccount
 * persists the account, then reconciles the selected baby against the new baby list before
 * notifying listeners. saveBaby, updateBaby and removeBaby change the list in place and persist it
 * through setAccount, and methods that change state are @Synchronized on the instance.
 */
package app.account

import android.content.Context
import android.text.TextUtils
import app.kv.KvStore
import app.kv.KvStoreRegistry
import app.login.AccountListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.alvetro.niuwa.logic.login.Account
import com.alvetro.niuwa.logic.login.Baby
import com.alvetro.niuwa.logic.login.Member
import com.alvetro.niuwa.logic.login.UserInfo

class AccountManager : UserSession {

    /**
     * Decoded account cache; null means it has not been read from the store yet, and logout resets
     * it.
     */
    private var account: Account? = null
    /**
     * Selected baby cache, stored separately under KEY_CURRENT_BABY so the choice survives a
     * restart.
     */
    private var currentBaby: Baby? = null
    private val kvStore: KvStore by lazy {
        KvStoreRegistry.INSTANCE.getOrCreate(SP_NAME)
    }
    private val gson: Gson by lazy {
        Gson()
    }
    /**
     * A HashSet, so registering the same listener twice keeps one entry; nothing in this class
     * removes listeners.
     */
    private val listeners: MutableSet<AccountListener> = HashSet()

    @Synchronized
    override fun logout(context: Context?) {
        getAccount()?.let {
            it.auth = null
            it.user = null
        }
        this.account = null
        this.currentBaby = null
        // Clearing the whole store drops both the account and the current-baby entries, so the
        // next getAccount finds nothing and builds a fresh Account.
        this.kvStore.clear()
        this.listeners.forEach{it.onAccountCleared()}
    }

    override fun isLoggedIn(): Boolean {
        // trim() makes a whitespace-only auth count as logged out; for example an auth of " "
        // gives false.
        return !getAccount()?.auth?.trim().isNullOrEmpty()
    }

    override fun getUserUID(): String {
        return if (isLoggedIn()) {
            val user = getAccount()?.user
            user?.userNo ?: ""
        } else {
            ""
        }
    }

    override fun setCallback(accountListener: AccountListener?) {
        if(accountListener != null) {
            this.listeners.add(accountListener)
        }
    }

    override fun getBabyAvatar(): String {
        return if (isLoggedIn()) {
            val baby = getCurrentBaby()
            baby?.headPic ?: ""
        } else {
            ""
        }
    }


    override fun getBabyCount(): Int {
        return if (isLoggedIn()) {
            val user = getAccount()?.user
            user.let {
                it?.babyList?.size ?: 0
            }
        } else {
            0
        }
    }

    override fun isGuest(): Boolean {
        return getAccount()?.user?.isVisitor() == true
    }

    @Synchronized
    override fun getAccount(): Account? {
        // Gson returns null for a null string, and malformed JSON is caught, so both a missing and
        // a broken entry fall through to the empty Account below.
        if (this.account == null) {
            val string = this.kvStore.getString(KEY_ACCOUNT, null)
            try {
                this.account = this.gson.fromJson(string, Account::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        // The fallback is cached in the field but not written to the store.
        if (this.account == null) {
            this.account = Account()
        }
        return this.account
    }

    override fun getBabyNick(): String {
        return if (isLoggedIn()) {
            val baby = getCurrentBaby()
            baby?.nick ?:""
        } else {
            ""
        }
    }

    override fun findBaby(bid: String?): Baby? {
        if (isLoggedIn()) {
            val user = getAccount()?.user
            return user?.babyList?.firstOrNull { it.bid == bid }
        }
        return null
    }

    override fun getBid(): String {
        return if (isLoggedIn()) {
            val baby = getCurrentBaby()
            baby?.bid ?: ""
        } else {
            ""
        }
    }

    override fun getLanguage(): String {
        // Order matters: a guest is reported as visitor_account even if the account is also
        // complete, and a logged-out user gets an empty string.
        return when {
            isGuest() -> {
                "visitor_account"
            }
            isAccountVerified() -> {
                "improved_account"
            }
            isLoggedIn() -> {
                "unimproved_account"
            }
            else -> ""
        }
    }

    @Synchronized
    override fun setUserInfo(userInfo: UserInfo) {
        // Ignored when logged out, so user info is never attached to an account without auth.
        if (isLoggedIn()) {
            getAccount()?.let {
                it.user = userInfo
                setAccount(it)
            }
        }
    }

    override fun hasPassword(): Boolean {
        return getAccount()?.user?.isFillPassword() == true
    }

    override fun getAuth(): String {
        return getAccount()?.auth ?: ""
    }

    @Synchronized
    override fun removeBaby(newBid: String?) {
        if (isLoggedIn()) {
            getAccount()?.let {
                val user = it.user
                // Acts only when the list holds more than one baby, so the last baby is never
                // removed. If the removed baby was the
                // current one, the first remaining baby becomes current.
                if (user?.babyList != null && user.babyList!!.size > 1) {
                    val babyList = user.babyList
                    val firstOrNull = babyList?.firstOrNull { baby -> baby.bid == newBid }
                    firstOrNull?.let { baby ->
                        babyList.remove(baby)
                        setAccount(it)
                    }
                    // getBid still returns the selection from before the removal, so removing the
                    // current "b2" from [b1, b2, b3] leaves [b1, b3] and selects b1.
                    if (TextUtils.equals(newBid, this.getBid()) && babyList?.isNotEmpty()!!) {
                        setCurrentBaby(babyList[0])
                    }
                }
            }
        }
    }

    override fun getMember(): Member? {
        return if (isLoggedIn()) {
            getAccount()?.user?.member
        } else {
            null
        }
    }

    @Synchronized
    override fun setCurrentBaby(baby: Baby?) {
        if (isLoggedIn()) {
            baby?.let {
                this.currentBaby = it
                this.kvStore.putString(KEY_CURRENT_BABY, this.gson.toJson(baby))
            }
        }
    }

    @Synchronized
    override fun getCurrentBaby(): Baby? {
        // Lookup order is the in-memory cache, then the stored JSON, then the first baby of the
        // account's list, which is also persisted; the result is null when that list is null or
        // empty.
        if (!isLoggedIn()) return null
        if (this.currentBaby != null) {
            return this.currentBaby
        }
        val string = this.kvStore.getString(KEY_CURRENT_BABY, null)
        try {
            this.currentBaby = this.gson.fromJson(string, Baby::class.java)
            if (this.currentBaby != null) {
                return currentBaby
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        val user = getAccount()?.user
        if (user?.babyList != null) {
            val firstOrNull = user.babyList!!.firstOrNull()
            firstOrNull?.let {
                this.currentBaby = firstOrNull
                setCurrentBaby(it)
            }
        }
        return this.currentBaby
    }

    override fun isEmailVerified(): Boolean {
        return getAccount()?.user?.isVerifiedEmail() == true
    }

    override fun getEmail(): String {
        return getAccount()?.user?.getUserMail() ?: ""
    }

    override fun getAccountId(): String {
        return if (isLoggedIn()) {
            // guaId may be null, so the trailing ?: turns that case and a missing user into an
            // empty string as well.
            getAccount()?.user?.guaId?.toString()
        } else {
            ""
        } ?: ""
    }

    @Synchronized
    override fun setAccount(account: Account?) {
        // A null account is ignored and leaves the stored account in place.
        account ?: return
        this.account = account
        this.kvStore.putString(KEY_ACCOUNT, this.gson.toJson(account))

        // Called for its side effect of loading the selection into currentBaby before the bids are
        // compared; with nothing stored it selects and stores the first baby of the new list.
        getCurrentBaby()
        // Despite its name, true means the current bid still appears in the new list; for example
        // current b2 with list [b1, b2] gives true, and the new copy of b2 replaces the cached
        // one.
        val babyChanged = this.account?.user?.babyList?.any {
            currentBaby?.bid == it.bid
        } == true

        if (babyChanged) {
            // 当前宝宝仍在列表中，更新为新的宝宝数据
            val newBaby = this.account?.user?.babyList?.firstOrNull {
                currentBaby?.bid == it.bid
            }
            newBaby?.let { setCurrentBaby(it) }
        } else {
            // No baby in the list matches the current bid, so removeBaby removes nothing here. The
            // first baby then becomes current. With an empty list the previous current baby stays.
            // The @Synchronized methods call one another; JVM monitors are reentrant, so these
            // nested calls on one thread do not block.
            val bid = this.currentBaby?.bid
            removeBaby(bid)

            if (this.account?.user?.babyList != null && this.account?.user?.babyList!!.size > 0) {
                //默认选择第一个宝宝
                setCurrentBaby(account.user?.babyList!![0])
            }
        }


        // Listeners run on the calling thread while the lock is held, after the baby selection has
        // been settled.
        for (listener in this.listeners) {
            listener.onAccountChanged(account, isLoggedIn())
        }
    }

    // 保存宝宝信息，已存在则更新，否则添加到列表首位
    @Synchronized
    override fun saveBaby(baby: Baby?) {
        if (baby == null || !isLoggedIn()) {
            return
        }
        getAccount()?.user.let {
            it?.babyList.let { babies ->
                if (babies != null) {
                    // Matching is by bid only, unlike updateBaby, which also requires userNo; a
                    // match copies five fields and keeps the existing object's other fields.
                    for (baby1 in babies) {
                        if (baby1?.bid == baby.bid) {
                            baby1.birth = baby.birth
                            baby1.nick = baby.nick
                            baby1.createAt = baby.createAt
                            baby1.headPic = baby.headPic
                            baby1.updateAt = baby.updateAt

                            // Passes the field that getAccount has just filled, so the changed
                            // list is serialized again and the selection is re-checked.
                            setAccount(account)
                            return
                        }
                    }
                    // A new baby goes to the front of the list; when babyList is null the baby is
                    // dropped and nothing is persisted.
                    babies.add(0, baby)

                    setAccount(account)
                }
            }
        }
    }

    override fun isAccountVerified(): Boolean {
        return getAccount()?.user?.isCompleteAccount() == true
    }

    @Synchronized
    override fun updateBaby(baby: Baby?) {
        // When no entry matches, the baby is not added, but the account is still persisted at the
        // end; a null baby matches only an entry whose bid and userNo are both null.
        if (!isLoggedIn()) {
            return
        }
        getAccount()?.user.let {
            it?.babyList.let { babies ->
                if (babies != null) {
                    for ((index, currentBaby) in babies.withIndex()) {
                        if (currentBaby.bid == baby?.bid && currentBaby.userNo == baby?.userNo) {
                            babies[index].birth = baby?.birth
                            babies[index].createAt = baby?.createAt
                            babies[index].headPic = baby?.headPic
                            babies[index].nick = baby?.nick
                            babies[index].updateAt = baby?.updateAt

                            setAccount(account)
                            return
                        }
                    }
                    setAccount(account)
                }
            }
        }
    }

    companion object {
        /**
         * Store name and keys; logout clears the whole named store, so both keys are removed
         * together.
         */
        private const val SP_NAME = "account_info_mmkv"
        private const val KEY_ACCOUNT = "account_info"
        private const val KEY_CURRENT_BABY = "current_baby"

    }
}
