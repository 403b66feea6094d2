package appserver;

import appserver.AppServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import static appserver.AppServer.fail;

/**
 * The server replacement's road map and lessons: levels, weeks and lessons from the data file, and
 * each child's progress (finished sub-lessons, skipped lessons). A lesson is completed when all its
 * sub-lessons are; the first lesson not completed or skipped is the current one ("absent"), those
 * after it are locked; a week that is not free needs membership.
 */
final class Lessons {
    private final JsonObject data;
    private final Accounts accounts;
    /** bid -> finished sub-lesson ids. */
    private final Map<String, Set<String>> finished = new HashMap<>();
    /** bid -> skipped lesson ids. */
    private final Map<String, Set<String>> skipped = new HashMap<>();
    private final Map<String, Integer> skipsUsed = new HashMap<>();
    private final Set<String> popupSeen = new HashSet<>();

    Lessons(JsonObject data, Accounts accounts) {
        this.data = data;
        this.accounts = accounts;
    }

    private JsonArray levels() {
        return data.getAsJsonArray("levels");
    }

    private JsonObject level(String levelId) {
        for (JsonElement level : levels()) {
            if (level.getAsJsonObject().get("levelId").getAsString().equals(levelId)) {
                return level.getAsJsonObject();
            }
        }
        return levels().get(0).getAsJsonObject();
    }

    private static List<JsonObject> lessonsOf(JsonObject level) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement week : level.getAsJsonArray("weeks")) {
            for (JsonElement lesson : week.getAsJsonObject().getAsJsonArray("lessons")) {
                all.add(lesson.getAsJsonObject());
            }
        }
        return all;
    }

    /** The week, level and status of one lesson, or an error for an unknown id. */
    private static final class Place {
        JsonObject level;
        JsonObject week;
        JsonObject lesson;
    }

    private Place find(String lid) {
        for (JsonElement level : levels()) {
            for (JsonElement week : level.getAsJsonObject().getAsJsonArray("weeks")) {
                for (JsonElement lesson : week.getAsJsonObject().getAsJsonArray("lessons")) {
                    if (lesson.getAsJsonObject().get("id").getAsString().equals(lid)) {
                        Place place = new Place();
                        place.level = level.getAsJsonObject();
                        place.week = week.getAsJsonObject();
                        place.lesson = lesson.getAsJsonObject();
                        return place;
                    }
                }
            }
        }
        throw fail(2001, "no such lesson " + lid);
    }

    private boolean lessonFinished(String bid, JsonObject lesson) {
        Set<String> done = finished.getOrDefault(bid, new HashSet<>());
        for (JsonElement sub : lesson.getAsJsonArray("subs")) {
            if (!done.contains(sub.getAsJsonObject().get("id").getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** Status of each lesson of a level for one child. */
    private Map<String, String> statuses(String bid, JsonObject level) {
        Map<String, String> status = new HashMap<>();
        boolean currentSeen = false;
        for (JsonObject lesson : lessonsOf(level)) {
            String id = lesson.get("id").getAsString();
            if (lessonFinished(bid, lesson)) {
                status.put(id, "completed");
            } else if (skipped.getOrDefault(bid, new HashSet<>()).contains(id)) {
                status.put(id, "skipped");
            } else if (!currentSeen) {
                status.put(id, "absent");
                currentSeen = true;
            } else {
                status.put(id, "locked");
            }
        }
        return status;
    }

    private boolean weekOpen(Accounts.User user, JsonObject week) {
        return week.get("free").getAsBoolean() || accounts.isVip(user);
    }

    synchronized Object roadMap(Call c) {
        Accounts.User user = accounts.user(c);
        Accounts.Baby baby = accounts.baby(c, c.param("bid"));
        String levelId = c.param("level");
        JsonObject level = level(levelId == null || levelId.isEmpty() ? levels().get(0).getAsJsonObject().get("levelId").getAsString() : levelId);
        Map<String, String> status = statuses(baby.bid, level);
        JsonObject config = data.getAsJsonObject("config");

        JsonArray elements = new JsonArray();
        int n = 0;
        for (JsonElement w : level.getAsJsonArray("weeks")) {
            JsonObject week = w.getAsJsonObject();
            boolean open = weekOpen(user, week);
            JsonObject element = new JsonObject();
            element.addProperty("id", week.get("id").getAsString());
            element.addProperty("title", week.get("title").getAsString());
            element.addProperty("subtitle1", week.get("subtitle1").getAsString());
            element.addProperty("sequence", String.valueOf(++n));
            element.addProperty("sequenceNum", n);
            element.addProperty("type", "week");
            element.addProperty("status", open ? "paid" : "unpaid");
            JsonArray lessons = new JsonArray();
            boolean current = false;
            int seq = 0;
            for (JsonElement l : week.getAsJsonArray("lessons")) {
                JsonObject lesson = l.getAsJsonObject();
                String id = lesson.get("id").getAsString();
                JsonObject out = new JsonObject();
                out.addProperty("id", id);
                out.addProperty("sequence", String.valueOf(++seq));
                out.addProperty("title", lesson.get("title").getAsString());
                out.addProperty("subTitle", lesson.get("subTitle").getAsString());
                out.addProperty("icon", icon(c, lesson));
                String s = open ? status.get(id) : "locked";
                out.addProperty("status", s);
                out.addProperty("current", open && "absent".equals(s));
                current |= open && "absent".equals(s);
                JsonObject click = new JsonObject();
                click.addProperty("id", id);
                if (!open) {
                    JsonObject alert = config.getAsJsonObject("memberAlert").deepCopy();
                    alert.addProperty("showParentLock", true);
                    click.add("alert", alert);
                } else if ("locked".equals(s)) {
                    click.addProperty("toast", config.get("lockedToast").getAsString());
                } else {
                    click.addProperty("target", config.get("lessonTarget").getAsString() + "?id=" + id);
                }
                out.add("clickEvent", click);
                lessons.add(out);
            }
            element.addProperty("current", current);
            element.add("lessons", lessons);
            elements.add(element);
        }

        JsonObject roadmap = new JsonObject();
        roadmap.addProperty("level", level.get("level").getAsString());
        roadmap.addProperty("levelId", level.get("levelId").getAsString());
        roadmap.addProperty("levelName", level.get("levelName").getAsString());
        roadmap.add("elements", elements);

        JsonArray switchLevels = new JsonArray();
        for (JsonElement l : levels()) {
            JsonObject other = l.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.addProperty("levelId", other.get("levelId").getAsString());
            entry.addProperty("level", other.get("level").getAsString());
            entry.addProperty("levelName", other.get("levelName").getAsString());
            entry.addProperty("status", "unlocked");
            entry.addProperty("currentLevel", other == level);
            switchLevels.add(entry);
        }

        JsonObject result = new JsonObject();
        result.addProperty("renewButton", !accounts.isVip(user));
        result.add("switchLevelDTOList", switchLevels);
        result.add("roadmap", roadmap);
        boolean started = !finished.getOrDefault(baby.bid, new HashSet<>()).isEmpty();
        result.addProperty("showUnfinishedPopup", started && !popupSeen.contains(baby.bid)
                && status.values().stream().anyMatch("absent"::equals));
        return result;
    }

    /** The lessons of every level, with their sub-lessons, as the data file gives them. */
    synchronized Object lessonList(Call c) {
        accounts.user(c);
        return levels();
    }

    synchronized Object detail(Call c) {
        Accounts.User user = accounts.user(c);
        Accounts.Baby baby = accounts.baby(c, c.param("bid"));
        Place place = find(c.required("lid"));
        String lid = place.lesson.get("id").getAsString();
        boolean open = weekOpen(user, place.week);
        String status = open ? statuses(baby.bid, place.level).get(lid) : "locked";
        Set<String> done = finished.getOrDefault(baby.bid, new HashSet<>());

        JsonObject detail = new JsonObject();
        detail.addProperty("_id", lid);
        detail.addProperty("title", place.lesson.get("title").getAsString());
        detail.addProperty("subTitle", place.lesson.get("subTitle").getAsString());
        detail.addProperty("ttl", place.lesson.get("title").getAsString());
        detail.addProperty("lessonIcon", icon(c, place.lesson));
        detail.addProperty("lessonIconShadow", picture(c, "lesson_shadow"));
        if (place.lesson.has("totalHeadType")) {
            detail.add("totalHeadType", place.lesson.get("totalHeadType"));
        }
        detail.addProperty("lv", place.level.get("level").getAsString());
        detail.addProperty("weekId", place.week.get("id").getAsString());
        detail.addProperty("subject", place.level.get("subject").getAsString());
        detail.addProperty("status", status);
        detail.addProperty("preview", !open);
        detail.addProperty("skip", "absent".equals(status) && skipsLeft(baby.bid) > 0);
        JsonArray weekLessons = place.week.getAsJsonArray("lessons");
        detail.addProperty("lastLessonOfWeek", weekLessons.get(weekLessons.size() - 1).getAsJsonObject() == place.lesson);
        JsonArray subs = new JsonArray();
        boolean currentSeen = false;
        for (JsonElement s : place.lesson.getAsJsonArray("subs")) {
            JsonObject sub = s.getAsJsonObject().deepCopy();
            String subStatus;
            if (done.contains(sub.get("id").getAsString())) {
                subStatus = "completed";
            } else if (!currentSeen && "absent".equals(status)) {
                subStatus = "absent";
                currentSeen = true;
            } else {
                subStatus = "locked";
            }
            sub.addProperty("_id", sub.remove("id").getAsString());
            sub.addProperty("status", subStatus);
            // One thumbnail and one cover picture per sub-lesson type.
            sub.addProperty("thmb", picture(c, "thmb_" + sub.get("typ").getAsString()));
            sub.addProperty("cover", picture(c, "cover_" + sub.get("typ").getAsString()));
            subs.add(sub);
        }
        detail.add("subs", subs);
        if ("completed".equals(status)) {
            String page = "http://" + c.headers.get("host") + "/web/lesson-report?bid=" + baby.bid + "&lid=" + lid;
            detail.addProperty("reportIsShow", true);
            detail.addProperty("reportTgt", "jlgg://universal-web?url=" + URLEncoder.encode(page, StandardCharsets.UTF_8));
        }
        return detail;
    }

    /** The report of a lesson: its sub-lessons, and which of them the child has done. */
    synchronized String reportPage(String bid, String lid) {
        Place place = find(lid);
        Set<String> done = finished.getOrDefault(bid, new HashSet<>());
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(html(place.lesson.get("title").getAsString())).append("</title></head><body><h1>")
                .append(html(place.lesson.get("title").getAsString())).append("</h1><ul>");
        for (JsonElement s : place.lesson.getAsJsonArray("subs")) {
            JsonObject sub = s.getAsJsonObject();
            page.append("<li>").append(html(sub.get("name").getAsString())).append(": ")
                    .append(done.contains(sub.get("id").getAsString()) ? "done" : "not yet").append("</li>");
        }
        return page.append("</ul></body></html>").toString();
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private int skipsLeft(String bid) {
        return data.getAsJsonObject("config").get("skipLimit").getAsInt() - skipsUsed.getOrDefault(bid, 0);
    }

    /**
     * Skips the child's current lesson while skips are left; the next lesson becomes current. The
     * answer names the next two lessons of the level. Where there is no next lesson the child may
     * open (end of the level, or a week that needs membership) nothing is skipped (no ids).
     */
    synchronized Object skip(Call c) {
        Accounts.User user = accounts.user(c);
        Accounts.Baby baby = accounts.baby(c, c.param("bid"));
        Place place = find(c.required("lid"));
        String lid = place.lesson.get("id").getAsString();
        if (!weekOpen(user, place.week) || !"absent".equals(statuses(baby.bid, place.level).get(lid))) {
            throw fail(2002, "only the current lesson can be skipped");
        }
        if (skipsLeft(baby.bid) <= 0) {
            throw fail(2003, "no skips left");
        }
        List<JsonObject> all = lessonsOf(place.level);
        int next = all.indexOf(place.lesson) + 1;
        JsonObject result = new JsonObject();
        if (next < all.size() && weekOpen(user, find(all.get(next).get("id").getAsString()).week)) {
            skipped.computeIfAbsent(baby.bid, k -> new HashSet<>()).add(lid);
            skipsUsed.merge(baby.bid, 1, Integer::sum);
            result.addProperty("nextLessonId", all.get(next).get("id").getAsString());
            if (next + 1 < all.size()) {
                result.addProperty("nextTwoLessonId", all.get(next + 1).get("id").getAsString());
            }
        }
        return result;
    }

    /** The study home: the child's current lesson, and membership cards while they apply. */
    synchronized Object studyHome(Call c) {
        Accounts.User user = accounts.user(c);
        Accounts.Baby baby = accounts.baby(c, c.param("bid"));
        JsonObject level = levels().get(0).getAsJsonObject();
        Map<String, String> status = statuses(baby.bid, level);
        // The app adds the logo card after the listed ones by itself.
        JsonArray cards = new JsonArray();

        List<JsonObject> all = lessonsOf(level);
        int done = 0;
        JsonObject current = null;
        for (JsonObject lesson : all) {
            String s = status.get(lesson.get("id").getAsString());
            done += "completed".equals(s) ? 1 : 0;
            if (current == null && "absent".equals(s)) {
                current = lesson;
            }
        }
        JsonObject courseInfo = new JsonObject();
        courseInfo.addProperty("mainTitle", level.get("levelName").getAsString());
        courseInfo.addProperty("level", level.get("level").getAsString());
        courseInfo.addProperty("leveluuid", level.get("levelId").getAsString());
        courseInfo.addProperty("subject", level.get("subject").getAsString());
        // The grade of the current lesson (the last one once all are done): its week and title.
        JsonObject graded = current != null ? current : all.get(all.size() - 1);
        courseInfo.addProperty("grade", find(graded.get("id").getAsString()).week.get("title").getAsString()
                + " · " + graded.get("title").getAsString());
        if (current != null) {
            JsonObject lesson = new JsonObject();
            lesson.addProperty("lessonId", current.get("id").getAsString());
            lesson.addProperty("title", current.get("title").getAsString());
            lesson.addProperty("subTitle", current.get("subTitle").getAsString());
            lesson.addProperty("lessonIcon", icon(c, current));
            lesson.addProperty("lessonIconShadow", picture(c, "lesson_shadow"));
            lesson.addProperty("status", "absent");
            lesson.addProperty("finish", false);
            lesson.addProperty("finishCount", done);
            lesson.addProperty("totalCount", all.size());
            JsonObject data = new JsonObject();
            data.add("lesson", lesson);
            cards.add(card(cards.size(), "course", data));
        }
        JsonObject config = data.getAsJsonObject("config");
        // Trial card: -1 may claim, 1 running; membership card: 0 over, 2 running.
        boolean vip = accounts.isVip(user);
        if (!user.formal && (!user.tookTrial || vip)) {
            JsonObject trial = config.getAsJsonObject("trialCard").deepCopy();
            trial.addProperty("memberStatus", user.tookTrial ? 1 : -1);
            cards.add(card(cards.size(), "trial_member", trial));
        } else {
            JsonObject buy = config.getAsJsonObject("memberCard").deepCopy();
            buy.addProperty("memberStatus", vip ? 2 : 0);
            cards.add(card(cards.size(), "purchase_member", buy));
        }
        JsonObject result = new JsonObject();
        result.add("cardInfo", cards);
        result.add("courseInfo", courseInfo);
        if (!user.tookTrial && !accounts.isVip(user)) {
            result.add("trialMemberPopup", config.getAsJsonObject("trialCard").deepCopy());
        }
        result.addProperty("completeAccountPopup", user.mail == null || user.passwordHash == null);
        return result;
    }

    /** A lesson's icon: the picture of the name the data file gives, served under /media/. */
    private static String icon(Call c, JsonObject lesson) {
        return picture(c, lesson.get("icon").getAsString());
    }

    /** The address of a picture (name.png) served under /media/. */
    static String picture(Call c, String name) {
        return "http://" + c.headers.get("host") + "/media/" + name + ".png";
    }

    private static JsonObject card(int id, String type, JsonObject data) {
        JsonObject card = new JsonObject();
        card.addProperty("cardId", id);
        card.addProperty("cardType", type);
        card.add("data", data);
        return card;
    }

    /** The loading screen of a sub-lesson: its lesson's picture and the loading sound. */
    synchronized Object loading(Call c) {
        accounts.user(c);
        String sub = c.required("lessonid");
        for (JsonElement level : levels()) {
            for (JsonObject lesson : lessonsOf(level.getAsJsonObject())) {
                for (JsonElement s : lesson.getAsJsonArray("subs")) {
                    if (s.getAsJsonObject().get("id").getAsString().equals(sub)) {
                        JsonObject result = new JsonObject();
                        result.addProperty("lessonId", sub);
                        result.addProperty("type", c.param("type"));
                        result.addProperty("image", icon(c, lesson));
                        result.addProperty("audio", data.getAsJsonObject("config").get("loadingAudio").getAsString());
                        return result;
                    }
                }
            }
        }
        throw fail(2004, "no such sub-lesson " + sub);
    }

    /** The lessons' opening videos that the data file lists, served under /media/. */
    synchronized Object totalHeads(Call c) {
        JsonArray heads = new JsonArray();
        for (JsonElement h : data.getAsJsonObject("config").getAsJsonArray("videoHeads")) {
            JsonObject head = h.getAsJsonObject().deepCopy();
            head.addProperty("totalHeadLink", "http://" + c.headers.get("host") + "/media/" + head.get("totalHeadLink").getAsString());
            heads.add(head);
        }
        return heads;
    }

    /**
     * The head videos of the sub-lessons of a lesson or a level (lid), or of every lesson of the
     * road map (no lid, all to download), by sub-lesson id: the file the data file names, served
     * under /media/, and its MD5.
     */
    synchronized Object subLessonHeads(Call c) {
        String lid = c.param("lid") == null ? "" : c.param("lid");
        JsonObject heads = data.getAsJsonObject("config").getAsJsonObject("subLessonHeads");
        JsonObject resource = new JsonObject();
        for (JsonElement level : levels()) {
            boolean wholeLevel = lid.isEmpty() || level.getAsJsonObject().get("levelId").getAsString().equals(lid);
            for (JsonObject lesson : lessonsOf(level.getAsJsonObject())) {
                if (wholeLevel || lesson.get("id").getAsString().equals(lid)) {
                    for (JsonElement s : lesson.getAsJsonArray("subs")) {
                        String id = s.getAsJsonObject().get("id").getAsString();
                        if (heads.has(id)) {
                            String file = heads.get(id).getAsString();
                            JsonObject head = new JsonObject();
                            head.addProperty("url", "http://" + c.headers.get("host") + "/media/" + file);
                            head.addProperty("MD5", md5Of(file));
                            resource.add(id, head);
                        }
                    }
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", lid.isEmpty() || resource.size() == 0);
        result.add("resource", resource);
        return result;
    }

    private static String md5Of(String mediaFile) {
        try (InputStream in = Lessons.class.getResourceAsStream("/appserver/media/" + mediaFile)) {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(in.readAllBytes()));
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized Object popupSeen(Call c) {
        accounts.user(c);
        popupSeen.add(accounts.baby(c, c.param("bid")).bid);
        return null;
    }

    /**
     * A sub-lesson's progress (any of the app's progress paths): bid, lid and the sub-lesson id
     * (subtaskid or sublesson_id). The sub-lesson must belong to the lesson, and the lesson be open.
     */
    synchronized Object progress(Call c) {
        Accounts.User user = accounts.user(c);
        Accounts.Baby baby = accounts.baby(c, c.param("bid"));
        // Video lessons post {lessonId, subLessonId} (the app's sub-lesson progress form).
        Place place = find(c.param("lessonId") != null ? c.param("lessonId") : c.required("lid"));
        String sub = c.param("subtaskid") != null ? c.param("subtaskid")
                : c.param("subLessonId") != null ? c.param("subLessonId") : c.required("sublesson_id");
        boolean known = false;
        for (JsonElement s : place.lesson.getAsJsonArray("subs")) {
            known |= s.getAsJsonObject().get("id").getAsString().equals(sub);
        }
        if (!known) {
            throw fail(2004, "no such sub-lesson " + sub);
        }
        String status = statuses(baby.bid, place.level).get(place.lesson.get("id").getAsString());
        if (!weekOpen(user, place.week) || "locked".equals(status)) {
            throw fail(2005, "lesson is locked");
        }
        finished.computeIfAbsent(baby.bid, k -> new HashSet<>()).add(sub);
        JsonObject result = new JsonObject();
        result.addProperty("checked", true);
        return result;
    }

    /**
     * A game's packages as the app's game downloader reads them (gameId, the game's resource id):
     * its package, of the same name, with one zipped asset game_<gameId>.zip under /media/ and that
     * file's MD5 as its version; none where the server holds no such file.
     */
    synchronized Object gamePackages(Call c) {
        accounts.user(c);
        return gamePackages("http://" + c.headers.get("host"), c.required("gameId"));
    }

    private static JsonObject gamePackages(String base, String gameId) {
        JsonObject packages = new JsonObject();
        byte[] zip = AppServer.mediaFile("game_" + gameId + ".zip");
        if (zip != null) {
            JsonObject asset = new JsonObject();
            asset.addProperty("compressed", true);
            asset.addProperty("md5", AppServer.md5(zip));
            asset.addProperty("size", zip.length);
            JsonObject assets = new JsonObject();
            assets.add("game_" + gameId + ".zip", asset);
            JsonObject pkg = new JsonObject();
            pkg.addProperty("succeed", true);
            pkg.addProperty("version", AppServer.md5(zip));
            pkg.addProperty("packageUrl", base + "/media/");
            pkg.add("assets", assets);
            packages.add(gameId, pkg);
        }
        return packages;
    }

    /**
     * The packages of each sub-lesson of the lessons asked (lessonIds, comma-separated), which the
     * app pre-downloads: a game's as {@link #gamePackages} gives them, an interactive lesson's the
     * URL of interact_<resource id>.zip where the server holds it. The answer is the JSON
     * {lessons: [{id, subs: [{id, resource: {id, typ}, packages}]}]}, gzipped, in Base64.
     */
    synchronized Object lessonResources(Call c) {
        accounts.user(c);
        String base = "http://" + c.headers.get("host");
        JsonArray lessons = new JsonArray();
        for (String lid : c.required("lessonIds").split(",")) {
            JsonObject lesson = find(lid.trim()).lesson;
            JsonArray subs = new JsonArray();
            for (JsonElement s : lesson.getAsJsonArray("subs")) {
                JsonObject given = s.getAsJsonObject().getAsJsonObject("resource");
                String id = given.get("_id").getAsString();
                String typ = given.get("typ").getAsString();
                JsonObject resource = new JsonObject();
                resource.addProperty("id", id);
                resource.addProperty("typ", typ);
                JsonArray urls = new JsonArray();
                if ("interaction".equals(typ) && AppServer.mediaFile("interact_" + id + ".zip") != null) {
                    urls.add(base + "/media/interact_" + id + ".zip");
                }
                JsonObject sub = new JsonObject();
                sub.addProperty("id", s.getAsJsonObject().get("id").getAsString());
                sub.add("resource", resource);
                sub.add("packages", "native_game".equals(typ) ? gamePackages(base, id) : urls);
                subs.add(sub);
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", lesson.get("id").getAsString());
            out.add("subs", subs);
            lessons.add(out);
        }
        JsonObject result = new JsonObject();
        result.add("lessons", lessons);
        ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(gzipped)) {
            gzip.write(result.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(gzipped.toByteArray());
    }

    /** The video of a lesson's video sub-lesson: its title, stream and subtitle file. */
    synchronized Object videos(Call c) {
        Place place = find(c.required("id"));
        String base = "http://" + c.headers.get("host");
        for (JsonElement s : place.lesson.getAsJsonArray("subs")) {
            JsonObject sub = s.getAsJsonObject();
            if ("video".equals(sub.getAsJsonObject("resource").get("typ").getAsString())) {
                JsonObject video = new JsonObject();
                video.addProperty("_id", sub.get("id").getAsString());
                video.addProperty("ttl", place.lesson.get("title").getAsString());
                video.addProperty("subTtl", sub.get("name").getAsString());
                video.addProperty("sub", base + "/media/lesson.ass");
                video.addProperty("url", base + "/media/" + sub.get("id").getAsString() + ".mp4");
                video.addProperty("language", "en");
                return video;
            }
        }
        throw fail(2006, "no video in lesson " + place.lesson.get("id").getAsString());
    }
}
