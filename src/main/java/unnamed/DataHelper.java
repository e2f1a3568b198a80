/*
 * Keeps the app's settings, counters and saved lists in one PrefsStore, reached through a lazily
 * built singleton. Most methods read or write a single key with a fixed default. Some keys get
 * today's date, the app version name or a suffix appended, so the value starts over for each day,
 * version or suffix. Lists of beans are stored as whole objects: each add or remove reads the full
 * list, edits it in memory and writes the whole list back. An entry's file name is its identity,
 * so adding an entry replaces any stored entry with the same name. A few fields are kept only in
 * memory and go back to their initial values when the process restarts.
 */
package unnamed;

import com.star.net.sx.base.AppContext;
import com.star.net.sx.base.bean.BeiZhuBean;
import com.star.net.sx.gushi.GuShiDetailBean;
import com.star.net.sx.riji.RiJiBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DataHelper {
	public static final String TAG = "DataHelper";
	public static volatile DataHelper instance;
	/**
	 * Backing store for every persisted value in this class; it is assigned once, in the
	 * constructor.
	 */
	public PrefsStore prefs;

	/**
	 * Kept only in memory and null until the first addFileName call, so getFileNames can return
	 * null.
	 */
	public List<String> fileNames;

	// Memory-only state shared by the screens.
	public long lastSyncTime;
	public boolean syncPending;
	public boolean dailyFlag;
	public boolean bannerVisible;

	public DataHelper() {
		// Binds the store to AppContext.instance under the settings key, so that context must
		// already exist when getInstance first runs.
		prefs = new PrefsStore(AppContext.instance, TextConstants.AppSettings.shuxueKey);
	}

	/**
	 * Double-checked lazy init; instance is volatile, so no thread sees it before its store is
	 * set, and the second null check under the lock keeps two threads from each building one.
	 */
	public static DataHelper getInstance() {
		if (instance == null) {
			synchronized (DataHelper.class) {
				if (instance == null) {
					instance = new DataHelper();
				}
			}
		}
		return instance;
	}

	public int getDownloadedFileNum() {
		// The key ends in today's dashed date, so each day reads a fresh key and the count starts
		// again at 0; keys from earlier days stay in the store.
		String day = AppUtil.getTodayDateDash();
		int num = (int) prefs.get("DLFilesNum" + day, 0);
		return num;
	}

	public boolean isEveningState() {
		return (boolean) prefs.get("EveningState", false);
	}

	public int getAdVipCount() {
		// The default of -1 tells "never saved" apart from a stored 0.
		return (int) prefs.get("GetAdVipCount", -1);
	}

	public List<GuShiDetailBean> getGuShiDaoLiList() {
		// Returns null when nothing was saved; the unchecked cast relies on the key being written
		// only by saveGuShiDaoLiList.
		return (List<GuShiDetailBean>) prefs.getObject("gushidaolis");
	}

	public List<GuShiDetailBean> getGuShiGuoXueList() {
		return (List<GuShiDetailBean>) prefs.getObject("gushiguoxues");
	}

	public List<GuShiDetailBean> getGuShiLiZhiList() {
		return (List<GuShiDetailBean>) prefs.getObject("gushilizhis");
	}

	public List<GuShiDetailBean> getGuShiXiaoHuaList() {
		return (List<GuShiDetailBean>) prefs.getObject("gushixiaohuas");
	}

	public boolean isHuawei() {
		// Each vendor flag key ends in appSuffix, so the is/set pairs for one vendor must both use
		// it.
		return (boolean) prefs.get("huawei" + TextConstants.AppSettings.appSuffix, false);
	}

	public String getJiaoCaiName() {
		// Maps the stored textbook index 0 to 2 to a name; any other index, for example 3, falls
		// through to the empty string.
		switch (getJiaoCaiVersionIndex()) {
			case 0: {
				return "人教版";
			}
			case 1: {
				return "苏教版";
			}
			case 2: {
				return "北师大版";
			}
		}
		return "";
	}

	public int getJiFen() {
		// Both addJiFen and subtractJiFen read this value first and then write the new total back.
		return (int) prefs.get("jifen", 0);
	}

	public Long getLastBannerLoadTime() {
		// A result of 0 means no load time was ever saved; the cast works because the matching
		// setter only stores a Long.
		return (Long) prefs.get("LastBannerLoadTime", 0L);
	}

	public Long getLastFullVideoLoadTime() {
		return (Long) prefs.get("LastFullVideoLoadTime", 0L);
	}

	public Long getLastInterstitialFullLoadTime() {
		return (Long) prefs.get("LastInterstitialFullLoadTime", 0L);
	}

	public Long getLastRewardLoadTime() {
		return (Long) prefs.get("LastRewardLoadTime", 0L);
	}

	// 上次广告展示的时间
	public long lastAdShowTime;

	public long getLastAdShowTimeMillis() {
		// Kept only in memory: it is 0 until markAdShown runs and is lost when the process
		// restarts.
		Logger.debug(TAG, "上次广告显示的时间=" + lastAdShowTime);
		return lastAdShowTime;
	}

	public Long getLastSplashLoadTime() {
		return (Long) prefs.get("LastSplashLoadTime", 0L);
	}

	public boolean isLianXiang() {
		return (boolean) prefs.get("lianxiang" + TextConstants.AppSettings.appSuffix, false);
	}

	public boolean isMarketScored() {
		// The key includes the current version name, so a flag set under one version reads as
		// false once the version name changes.
		return (boolean) prefs.get("marketScored" + AppUtil.getVersionName(AppContext.instance), false);
	}

	public boolean isNeedAdjustHideAdver() {
		// The default depends on the channel meta-data: true for the samsung and huawei channels
		// and false otherwise. After setNeedAdjustHideAdver stores a value, that stored value wins
		// on every channel.
		if (AppUtil.getMetaDataString("UMENG_CHANNEL").equals("samsung") || AppUtil.getMetaDataString("UMENG_CHANNEL").equals("huawei")) {
			return (boolean) prefs.get("NeedAdjustHideAdver", true);
		} else {
			return (boolean) prefs.get("NeedAdjustHideAdver", false);
		}
	}

	public String getNextMarketScoreDay() {
		// With no saved day, the default is today's date, so a first check finds the scoring day
		// already due.
		return (String) prefs.get("NextMarketScoreDay", AppUtil.getTodayDateString());
	}

	public int getNianJiPartIndex() {
		return (int) prefs.get("nianjiPartIndex", 0);
	}

	public String getNianJiName() {
		// Maps the grade index 0 to 11 to a grade-and-term name; any index outside that range
		// gives the empty string.
		switch (getNianJiPartIndex()) {
			case 0: {
				return "一年级上册";
			}
			case 1: {
				return "一年级下册";
			}
			case 2: {
				return "二年级上册";
			}
			case 3: {
				return "二年级下册";
			}
			case 4: {
				return "三年级上册";
			}
			case 5: {
				return "三年级下册";
			}
			case 6: {
				return "四年级上册";
			}
			case 7: {
				return "四年级下册";
			}
			case 8: {
				return "五年级上册";
			}
			case 9: {
				return "五年级下册";
			}
			case 10: {
				return "六年级上册";
			}
			case 11: {
				return "六年级下册";
			}
		}
		return "";
	}

	public boolean isOppo() {
		return (boolean) prefs.get("oppo" + TextConstants.AppSettings.appSuffix, false);
	}

	public List<String> getFileNames() {
		// Returns the in-memory list itself, which may be null; it is not a copy.
		return fileNames;
	}

	public List<String> getFileAvaliNameByPay() {
		// Unlike the XueBi list, this key carries no date, so it builds up across days.
		List<String> data = (List<String>) prefs.getObject("FileAvaliNameByPay");
		return data;
	}

	public boolean isPrivateProtectEnsured() {
		return (boolean) prefs.get("privateProtectEnsure", false);
	}

	public int getRemainDownloadFileNum() {
		return (int) prefs.get("RemainDownloadFileNum", 0);
	}

	public void setJiaoCaiVersionIndex(int index) {
		prefs.put("jiaoCaiVersionIndex", index);
	}

	public List<RiJiBean> getRiJiList() {
		return (List<RiJiBean>) prefs.getObject("rijiList");
	}

	public void setNianJiPartIndex(int index) {
		prefs.put("nianjiPartIndex", index);
	}

	public boolean isSamsung() {
		return (boolean) prefs.get("samsung" + TextConstants.AppSettings.appSuffix, false);
	}

	public void saveRiJiList(List<RiJiBean> beanList) {
		// Sorts the caller's list in place before saving it, so the stored order follows the
		// comparator and the caller also sees its own list reordered.
		Collections.sort(beanList, new RiJiComparator(this));
		prefs.putObject("rijiList", beanList);
	}

	public String getShareUrl() {
		return (String) prefs.get("ShareUrl", "https://appgallery.huawei.com/#/app/YOUR_APP_ID");
	}

	public boolean isAdLocked() {
		// Kept only in memory; it is false until setAdLocked(true) is called.
		return adLocked;
	}

	public int getSharedDayTimes() {
		return (int) prefs.get("SharedDayTimes", 0);
	}

	public void setLianXiang(boolean flag) {
		prefs.put("lianxiang" + TextConstants.AppSettings.appSuffix, flag);
	}

	public boolean isSplashGdt() {
		return (boolean) prefs.get("SplashGdt", true);
	}

	public boolean isAli() {
		return (boolean) prefs.get("ali" + TextConstants.AppSettings.appSuffix, false);
	}

	public boolean isTencent() {
		return (boolean) prefs.get("tencent" + TextConstants.AppSettings.appSuffix, false);
	}

	public void setNeedAdjustHideAdver(boolean flagNeed) {
		prefs.put("NeedAdjustHideAdver", flagNeed);
	}

	public boolean isTextActionScaleBig() {
		return (boolean) prefs.get("TextActionScaleBig", false);
	}

	public void setOppo(boolean flag) {
		prefs.put("oppo" + TextConstants.AppSettings.appSuffix, flag);
	}

	public int getStudyDuration() {
		// Counts in memory only: incrementStudyDuration raises it by one, and the value is never
		// written to the store.
		Logger.debug(TAG, "当前学习时长=" + studyDuration);
		return studyDuration;
	}

	public void setPrivateProtectEnsured(boolean flagEnsure) {
		prefs.put("privateProtectEnsure", flagEnsure);
	}

	public boolean isTodayDidAskScored() {
		// The key ends in today's dashed date, so a flag set yesterday reads as false today.
		String today = AppUtil.getTodayDateDash();
		return (boolean) prefs.get("TodayDidAskScored" + today, false);
	}

	public void setSamsung(boolean flag) {
		prefs.put("samsung" + TextConstants.AppSettings.appSuffix, flag);
	}

	public boolean isTodayDidAskShare() {
		String day = AppUtil.getTodayDateDash();
		return (boolean) prefs.get("TodayDidAskShare" + day, false);
	}

	public void setSplashGdt(boolean flagGdt) {
		prefs.put("SplashGdt", flagGdt);
	}

	public List<String> getFileAvaliNameWithXueBi() {
		// This key uses getTodayDateString, not the dashed date, so reads and writes must use the
		// same function, as addFileAvaliNameWithXueBi does.
		List<String> data = (List<String>) prefs.getObject("FileAvaliNameWithXueBi" + AppUtil.getTodayDateString());
		return data;
	}

	public void setTencent(boolean flag) {
		prefs.put("tencent" + TextConstants.AppSettings.appSuffix, flag);
	}

	public long getVipTimeStamp() {
		return (long) prefs.get("VipTimeStamp", 0L);
	}

	public void setTextActionScaleBig(boolean flagBig) {
		prefs.put("TextActionScaleBig", flagBig);
	}

	public boolean isVivo() {
		return (boolean) prefs.get("vivo" + TextConstants.AppSettings.appSuffix, false);
	}

	public Long getFullVideoChangeActiveTime() {
		return (Long) prefs.get("FullVideoChangeActiveTimeLong", TextConstants.AppSettings.defaultFullVideoChangeActiveTime);
	}

	public boolean isXiaomi() {
		return (boolean) prefs.get("xiaomi" + TextConstants.AppSettings.appSuffix, false);
	}

	public Long getConfigInstalledDaysForAdverChange() {
		return (Long) prefs.get("ConfigInstalledDaysForAdverChange", TextConstants.AppSettings.defaultInstalledDaysForAdverChange);
	}

	public int getXueBiTotal() {
		return (int) prefs.get("XuebiTotal", 0);
	}

	public void setVivo(boolean flag) {
		prefs.put("vivo" + TextConstants.AppSettings.appSuffix, flag);
	}

	public int getExitScoreTimeLong() {
		return (int) prefs.get("exitscoretimelong", 3);
	}

	public void setXiaomi(boolean flag) {
		prefs.put("xiaomi" + TextConstants.AppSettings.appSuffix, flag);
	}

	// 是否已展示过广告
	public boolean adShown;

	public boolean isAdShown() {
		return adShown;
	}

	public Long getInterstitialFullNextTime() {
		return (Long) prefs.get("InterstitialFullNextTimeLong", TextConstants.AppSettings.defaultInterstitialFullNextTime);
	}

	public void markAdShown() {
		adShown = true;
		lastAdShowTime = System.currentTimeMillis();
	}

	public Long getRewardChangeActiveTime() {
		return (Long) prefs.get("RewardChangeActiveTimeLong", TextConstants.AppSettings.defaultRewardChangeActiveTime);
	}

	public String getShareText() {
		return (String) prefs.get("ShareText", TextConstants.AppSettings.shareDescription);
	}

	public Long getSplashChangeActiveTime() {
		return (Long) prefs.get("SplashChangeActiveTimeLong", TextConstants.AppSettings.defaultSplashChangeActiveTime);
	}

	public Long getSplashNextTime() {
		return (Long) prefs.get("SplashNextTimeLong", TextConstants.AppSettings.defaultSplashNextTime);
	}

	public int getJiaoCaiVersionIndex() {
		return (int) prefs.get("jiaoCaiVersionIndex", 0);
	}

	public String getNianJiCode() {
		// Same index range as getNianJiName, but the fallback differs: an index of 12 gives
		// "nianji5a" here, while getNianJiName gives the empty string.
		switch (getNianJiPartIndex()) {
			case 0: {
				return "nianji1a";
			}
			case 1: {
				return "nianji1b";
			}
			case 2: {
				return "nianji2a";
			}
			case 3: {
				return "nianji2b";
			}
			case 4: {
				return "nianji3a";
			}
			case 5: {
				return "nianji3b";
			}
			case 6: {
				return "nianji4a";
			}
			case 7: {
				return "nianji4b";
			}
			case 8: {
				return "nianji5a";
			}
			case 9: {
				return "nianji5b";
			}
			case 10: {
				return "nianji6a";
			}
			case 11: {
				return "nianji6b";
			}
		}
		return "nianji5a";
	}

	public void addJiFen(int num) {
		// Adds num to the stored points with no floor, unlike subtractJiFen; a negative num lowers
		// the total and can take it below 0.
		int jifen = getJiFen();
		jifen += num;
		prefs.put("jifen", jifen);
	}

	public void subtractJiFen(int num) {
		int jifen = getJiFen();
		jifen -= num;
		// Clamps at zero: 5 points minus 8 stores 0, not -3.
		if (jifen < 0) {
			jifen = 0;
		}
		prefs.put("jifen", jifen);
	}

	public void setHuawei(boolean flag) {
		prefs.put("huawei" + TextConstants.AppSettings.appSuffix, flag);
	}

	public void setTodayDidAskScored(boolean didScore) {
		String day = AppUtil.getTodayDateDash();
		// Written under today's key, so on the next day isTodayDidAskScored reads a different key
		// and returns false.
		prefs.put("TodayDidAskScored" + day, didScore);
	}

	public void setTodayDidAskShare(boolean didShare) {
		String day = AppUtil.getTodayDateDash();
		prefs.put("TodayDidAskShare" + day, didShare);
	}

	public void setEveningState(boolean isEvening) {
		prefs.put("EveningState", isEvening);
	}

	public long getAdVipStartTimeStamp() {
		// The default of -1 marks a start time that was never saved.
		return (long) prefs.get("AdVipStartTimeStamp", -1L);
	}

	public int getAlreadyVideoNum() {
		return (int) prefs.get("AlreadyVideoNum", 0);
	}

	public boolean isAnzhi() {
		return (boolean) prefs.get("anzhi" + TextConstants.AppSettings.appSuffix, false);
	}

	public boolean isBaidu() {
		return (boolean) prefs.get("baidu" + TextConstants.AppSettings.appSuffix, false);
	}

	public List<BeiZhuBean> getBeiZhuList() {
		// Returns null when nothing was saved. Otherwise the list is sorted on every read, so
		// callers always get the comparator's order.
		List<BeiZhuBean> datas = (List<BeiZhuBean>) prefs.getObject("beizhuList");
		if (datas == null) {
			return null;
		}
		Collections.sort(datas, new BeiZhuComparator(this));
		return datas;
	}

	public void setXueBiTotal(int num) {
		prefs.put("XuebiTotal", num);
	}

	public void setExitScoreTimeLong(int i) {
		prefs.put("exitscoretimelong", i);
	}

	public void setLastSplashLoadTime(Long time) {
		prefs.put("LastSplashLoadTime", time);
	}

	public Long getConfigInstalledDaysForHuaweiHideAd() {
		return (Long) prefs.get("ConfigInstalledDaysForHuaweiHideAd", TextConstants.AppSettings.defaultInstalledDaysForHuaweiHideAd);
	}

	public Long getInteractionFullChangeActiveTime() {
		return (Long) prefs.get("InteractionFullChangeActiveTimeLong", TextConstants.AppSettings.defaultInteractionFullChangeActiveTime);
	}

	/**
	 * Private; the BeiZhu add and remove methods are its only callers.
	 */
	private void saveBeiZhuList(List<BeiZhuBean> beanList) {
		prefs.putObject("beizhuList", beanList);
	}

	public void setAnzhi(boolean flag) {
		prefs.put("anzhi" + TextConstants.AppSettings.appSuffix, flag);
	}

	public void setBaidu(boolean flag) {
		prefs.put("baidu" + TextConstants.AppSettings.appSuffix, flag);
	}

	public void setNextMarketScoreDay(String day) {
		prefs.put("NextMarketScoreDay", day);
	}

	public void setMarketScored(boolean flag) {
		prefs.put("marketScored" + AppUtil.getVersionName(AppContext.instance), flag);
	}

	public void setSplashChangeActiveTime(Long timeout) {
		prefs.put("SplashChangeActiveTimeLong", timeout);
	}

	public void addFileAvaliNameWithXueBi(String fileName) {
		// Appends without checking for duplicates, so adding the same name twice in one day stores
		// it twice.
		List<String> data = getFileAvaliNameWithXueBi();
		if (data == null) {
			data = new ArrayList<>();
		}
		data.add(fileName);
		prefs.putObject("FileAvaliNameWithXueBi" + AppUtil.getTodayDateString(), data);
	}

	public void set3MonthFee(int fen) {
		prefs.put("3monthfee", fen);
	}

	public void setLastInterstitialFullLoadTime(Long time) {
		prefs.put("LastInterstitialFullLoadTime", time);
	}

	public void setLastRewardLoadTime(Long time) {
		prefs.put("LastRewardLoadTime", time);
	}

	public Long getBannerNextTime() {
		return (Long) prefs.get("BannerNextTimeLong", TextConstants.AppSettings.defaultBannerNextTime);
	}

	/**
	 * Kept only in memory and read through isAdLocked.
	 */
	public boolean adLocked;

	public void setAdLocked(boolean locked) {
		adLocked = locked;
	}

	// 学习时长
	public int studyDuration;

	/**
	 * The count is not saved, so it restarts from 0 in each new process.
	 */
	public void incrementStudyDuration() {
		studyDuration++;
	}

	public void saveGuShiLiZhiList(List<GuShiDetailBean> beanList) {
		prefs.putObject("gushilizhis", beanList);
	}

	public void saveGuShiXiaoHuaList(List<GuShiDetailBean> beanList) {
		prefs.putObject("gushixiaohuas", beanList);
	}

	public void set6MonthFee(int fen) {
		prefs.put("6monthfee", fen);
	}

	public void setAlreadyVideoNum(int count) {
		prefs.put("AlreadyVideoNum", count);
	}

	public void setConfigAppUpdateInMinutes(int minute) {
		prefs.put("ConfigAppUpdateInMinutes", minute);
	}

	public void setGetAdVipCount(int num) {
		prefs.put("GetAdVipCount", num);
	}

	public void setRemainDownloadFileNum(int num) {
		prefs.put("RemainDownloadFileNum", num);
	}

	public void setLastFullVideoLoadTime(Long time) {
		prefs.put("LastFullVideoLoadTime", time);
	}

	/**
	 * 查询并添加笔注
	 */
	public static void addBeiZhuNow(final DataHelper helper, final BeiZhuBean addBean, final OpCallback callback) {
		// Runs the private addBeiZhu on the calling thread for the given helper, with no null
		// check of its own.
		helper.addBeiZhu(addBean, callback);
	}

	/**
	 * 查询并删除笔注
	 */
	public static void removeBeiZhuNow(final DataHelper helper, final BeiZhuBean removeBean, final OpCallback callback) {
		helper.removeBeiZhu(removeBean, callback);
	}

	private void removeBeiZhu(final BeiZhuBean removeBean, OpCallback callback) {
		List<BeiZhuBean> datas = getBeiZhuList();
		// Nothing stored yet means there is nothing to remove, so the callback gets an error and
		// the store is left untouched.
		if (datas == null) {
			if (callback != null) {
				callback.onError("listBean == null");
			}
			return;
		}

		// Removes every stored entry whose file name matches, not just the first one.
		for (Iterator<BeiZhuBean> iterator = datas.iterator(); iterator.hasNext(); ) {
			BeiZhuBean bean = iterator.next();
			if (bean.getFileName().equals(removeBean.getFileName())) {
				iterator.remove();
			}
		}
		// Saves and reports success even when no entry matched.
		saveBeiZhuList(datas);
		if (callback != null) {
			callback.onSuccess();
		}
	}

	private void addBeiZhu(final BeiZhuBean addBean, OpCallback callback) {
		List<BeiZhuBean> data = getBeiZhuList();
		// The first entry ever added creates the list with just that bean.
		if (data == null) {
			List<BeiZhuBean> beanList = new ArrayList<>();
			beanList.add(addBean);
			saveBeiZhuList(beanList);
			if (callback != null) {
				callback.onSuccess();
			}
			return;
		}

		// Drops any entry with the same file name first, so a re-add replaces the old bean instead
		// of duplicating it.
		for (Iterator<BeiZhuBean> iterator = data.iterator(); iterator.hasNext(); ) {
			BeiZhuBean bean = iterator.next();
			if (bean.getFileName().equals(addBean.getFileName())) {
				iterator.remove();
			}
		}
		// The bean is appended at the end, but getBeiZhuList re-sorts it on the next read.
		data.add(addBean);
		saveBeiZhuList(data);
		if (callback != null) {
			callback.onSuccess();
		}
	}

	public void saveGuShiDaoLiList(List<GuShiDetailBean> beanList) {
		prefs.putObject("gushidaolis", beanList);
	}

	public void setAli(boolean isAli) {
		prefs.put("ali" + TextConstants.AppSettings.appSuffix, isAli);
	}

	public void setInteractionFullChangeActiveTime(Long time) {
		prefs.put("InteractionFullChangeActiveTimeLong", time);
	}

	public int getConfigAppUpdateInMinutes() {
		// The default of 72 * 60 is 4320 minutes, which is three days.
		return (int) prefs.get("ConfigAppUpdateInMinutes", 72 * 60);
	}

	public Long getBannerChangeActiveTime() {
		return (Long) prefs.get("BannerChangeActiveTimeLong", TextConstants.AppSettings.defaultBannerChangeActiveTime);
	}

	public void removeRiJi(RiJiBean removeBean) {
		// A null bean, or a list that is missing or empty, returns at once without writing
		// anything.
		if (removeBean == null) {
			return;
		}
		List<RiJiBean> datas = getRiJiList();
		if (datas == null || datas.size() == 0) {
			return;
		}

		for (Iterator<RiJiBean> iterator = datas.iterator(); iterator.hasNext(); ) {
			RiJiBean bean = iterator.next();
			if (bean.getFileName().equals(removeBean.getFileName())) {
				iterator.remove();
			}
		}

		// Goes through saveRiJiList, so the remaining entries are sorted again before they are
		// stored.
		saveRiJiList(datas);
	}

	public void setInterstitialFullNextTime(Long time) {
		prefs.put("InterstitialFullNextTimeLong", time);
	}

	public void setShareUrl(String url) {
		prefs.put("ShareUrl", url);
	}

	public void setSplashNextTime(Long timeout) {
		prefs.put("SplashNextTimeLong", timeout);
	}

	public void setLastBannerLoadTime(Long time) {
		prefs.put("LastBannerLoadTime", time);
	}

	public void setSharedDayTimes(int times) {
		prefs.put("SharedDayTimes", times);
	}

	public void saveGuShiGuoXueList(List<GuShiDetailBean> beanList) {
		prefs.putObject("gushiguoxues", beanList);
	}

	public int get6MonthFee() {
		// Defaults, read in this order, are 3200, 5900 and 9900 for the 3-, 6- and 12-month
		// values; a value saved with set6MonthFee replaces the default here.
		return (int) prefs.get("6monthfee", 5900);
	}

	public void setShareText(String text) {
		prefs.put("ShareText", text);
	}

	public void addRiJi(RiJiBean addBean) {
		// A null bean is ignored. The new bean's file name is the receiver of equals below, so
		// that name must not be null.
		if (addBean == null) {
			return;
		}
		List<RiJiBean> data = getRiJiList();
		if (data == null) {
			data = new ArrayList<>();
		}

		for (Iterator<RiJiBean> iterator = data.iterator(); iterator.hasNext(); ) {
			RiJiBean bean = iterator.next();
			if (addBean.getFileName().equals(bean.getFileName())) {
				iterator.remove();
			}
		}
		data.add(addBean);
		saveRiJiList(data);
	}

	public void set12MonthFee(int fen) {
		prefs.put("12monthfee", fen);
	}

	public void setRewardChangeActiveTime(Long time) {
		prefs.put("RewardChangeActiveTimeLong", time);
	}

	public void setConfigInstalledDaysForHuaweiHideAd(Long days) {
		prefs.put("ConfigInstalledDaysForHuaweiHideAd", days);
	}

	public void addBeiZhuAsync(BeiZhuBean bean, OpCallback callback) {
		// The null check runs before any thread starts, so an error for a null bean reaches the
		// callback on the caller's thread.
		if (bean == null) {
			if (callback != null) {
				callback.onError("bean == null");
			}
			return;
		}
		// Each call starts its own new thread to run the task.
		new Thread(new AddBeiZhuTask(this, bean, callback)).start();
	}

	public int get12MonthFee() {
		return (int) prefs.get("12monthfee", 9900);
	}

	public void addFileName(String fileName) {
		// Creates the list on first use; names are appended with no duplicate check.
		if (fileNames == null) {
			fileNames = new ArrayList<>();
		}
		fileNames.add(fileName);
	}

	public void setAdVipStartTimeStamp(long time) {
		prefs.put("AdVipStartTimeStamp", time);
	}

	public void removeBeiZhuAsync(BeiZhuBean bean, OpCallback callback) {
		if (bean == null) {
			if (callback != null) {
				callback.onError("bean == null");
			}
			return;
		}
		new Thread(new RemoveBeiZhuTask(this, bean, callback)).start();
	}

	public void setFullVideoChangeActiveTime(Long time) {
		prefs.put("FullVideoChangeActiveTimeLong", time);
	}

	public void addFileAvaliNameByPay(String fileName) {
		// Keeps duplicates and has no date in the key, so the list only grows.
		List<String> data = getFileAvaliNameByPay();
		if (data == null) {
			data = new ArrayList<>();
		}
		data.add(fileName);
		prefs.putObject("FileAvaliNameByPay", data);
	}

	public void setQianDao(String day, boolean signedIn) {
		// The caller supplies the day string; isQianDao must be passed the same format to find the
		// flag.
		prefs.put("qiandao" + day, signedIn);
	}

	public int getShareTimes(String day) {
		return (int) prefs.get("share" + day, 0);
	}

	public boolean isQianDao(String day) {
		return (boolean) prefs.get("qiandao" + day, false);
	}

	public void setBannerNextTime(Long time) {
		prefs.put("BannerNextTimeLong", time);
	}

	public void setShareTimes(String day, int shareTimes) {
		prefs.put("share" + day, shareTimes);
	}

	public int get3MonthFee() {
		return (int) prefs.get("3monthfee", 3200);
	}

	public void setVipTimeStamp(long time) {
		prefs.put("VipTimeStamp", time);
	}

	public void setConfigInstalledDaysForAdverChange(Long days) {
		prefs.put("ConfigInstalledDaysForAdverChange", days);
	}

	public void setBannerChangeActiveTime(Long time) {
		prefs.put("BannerChangeActiveTimeLong", time);
	}

	public void addDownloadedFileNum() {
		// Read, add one, write back under today's key: with 2 already stored for today, the key
		// then holds 3.
		int v = getDownloadedFileNum();
		Logger.debug("dlfiles", "addDLFilesNum todayNum =" + v);
		v += 1;
		String day = AppUtil.getTodayDateDash();
		prefs.put("DLFilesNum" + day, v);
	}

}
