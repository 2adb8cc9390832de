// An account of the backend replacement: its login, device, phone, and the profile fields that the app sends and reads.
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Account {
    /** Every account of the run by id (the app's uuid), in the order they were made. */
    static final Map<String, Account> all = new LinkedHashMap<>();
    /** Province and city names by id, from the app's own region data (assets/area.xml). */
    static final Map<String, String> places = new HashMap<>();

    static {
        try {
            Matcher place = Pattern.compile("id=\"(\\d+)\">\\s*<[pc]n>([^<]*)").matcher(Files.readString(Paths.get("src/main/assets/area.xml")));
            while (place.find()) places.put(place.group(1), place.group(2));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    final String id;
    final String account;
    final String device;
    String pwd;
    String phone = "";
    int coins;
    /** Coins paid for a spot on the star ranking (COIN_RANK_URL). */
    int bid;
    boolean vip;
    /** Days of VIP and of the letter package that paid orders have bought; points earned from gifts received. */
    int vipDays;
    int letterDays;
    int points;
    /** Profile fields under the names of the app's requests (sex, birthday, nickname, faceurl, cityid, ...). */
    final Map<String, String> profile = new HashMap<>();
    /** Ids this account follows. */
    final Set<String> follows = new LinkedHashSet<>();
    /** Ids this account has said hello to. */
    final Set<String> greeted = new HashSet<>();

    Account(String id, String account, String pwd, String device) {
        this.id = id;
        this.account = account;
        this.pwd = pwd;
        this.device = device;
    }

    static Account byId(String id) {
        return all.get(id);
    }

    String get(String key) {
        return profile.getOrDefault(key, "");
    }

    /** The birthday field holds an age (quick registration sends one) or a yyyy-MM-dd date. */
    String age() {
        String birthday = get("birthday");
        if (birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] parts = birthday.split("-");
            LocalDate born = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            return String.valueOf(java.time.Period.between(born, LocalDate.now()).getYears());
        }
        return birthday;
    }

    /** The name of the province or city whose id is stored under key ("provinceid", "cityid", ...); "" for none. */
    String placeName(String key) {
        return places.getOrDefault(get(key), "");
    }

    String faceUrl() {
        return profile.getOrDefault("faceurl", Server.url("files/face" + id + ".png"));
    }
}
