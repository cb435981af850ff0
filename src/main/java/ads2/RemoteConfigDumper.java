/*
 * Builds a debug table that compares local default values with Firebase Remote Config values and
 * writes it out in one Log.d call. The constructor measures column widths from the keys and value
 * strings in rcAll and builds a row format. logReport then sorts keys into four sorted sections,
 * separated by dashed lines. buffer is instance state, so a second logReport on the same object
 * appends another table and logs both.
 */
package ads2;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

public final class RemoteConfigDumper {
    /**
     * Every value Firebase reports, whatever its source.
     */
    private final Map<String, FirebaseRemoteConfigValue> rcAll;
    /**
     * The local defaults, compared with the remote values by their toString.
     */
    private final Map<String, Object> defaultsMap;

    private final int keyWidth;
    private final int valueWidth;
    private final String rowFormat;

    private final StringBuilder buffer;

    public RemoteConfigDumper(
            Map<String, FirebaseRemoteConfigValue> source,
            Map<String, Object> defaults
    ) {
        Intrinsics.checkNotNullParameter(source, "rcAll");
        Intrinsics.checkNotNullParameter(defaults, "defaultsMap");
        rcAll = source;
        defaultsMap = defaults;

        Set<String> keysSet = source.keySet();
        Iterator<String> keyIterator = keysSet.iterator();
        // An empty source map throws NoSuchElementException here, so the constructor needs at
        // least one entry.
        if (!keyIterator.hasNext()) {
            throw new NoSuchElementException();
        }

        // The width comes from the keys in rcAll only; %-Ns pads but never truncates, so a longer
        // key that exists only in the defaults runs past its column.
        int maxKeyLength = keyIterator.next().length();
        while (keyIterator.hasNext()) {
            int length = keyIterator.next().length();
            if (maxKeyLength < length) {
                maxKeyLength = length;
            }
        }

        keyWidth = maxKeyLength;


        Iterator<FirebaseRemoteConfigValue> valueIterator = rcAll.values().iterator();
        if (!valueIterator.hasNext()) {
            throw new NoSuchElementException();
        }

        // One width, the longest remote string, is used for both the LOCAL and REMOTE columns.
        int maxValueLength = valueIterator.next().asString().length();
        while (valueIterator.hasNext()) {
            int length = valueIterator.next().asString().length();
            if (maxValueLength < length) {
                maxValueLength = length;
            }
        }

        valueWidth = maxValueLength;

        // For example, a longest key of 12 and a longest value of 4 give "| %-12s | %-4s | %-4s
        // |"; the header words still print in full if they are wider.
        rowFormat = "| %-" + keyWidth + "s | %-" + valueWidth + "s | %-" + valueWidth + "s |";
        buffer = new StringBuilder();
    }


    private void appendLine(String line) {
        StringBuilder buffer = this.buffer;
        buffer.append(line);
        Intrinsics.checkNotNullExpressionValue(buffer, "append(...)");
        Intrinsics.checkNotNullExpressionValue(buffer.append('\n'), "append(...)");
    }

    private void appendHeader() {
        String format = String.format(rowFormat, Arrays.copyOf(new Object[]{"RC KEY", "LOCAL", "REMOTE"}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        // Turns padding into dashes; with a key width of 8, "| RC KEY   |" becomes "|-RC-KEY---|".
        format = kotlin.text.StringsKt.replace(format, " ", "-", false);
        appendLine(format);
    }


    private void appendSeparator() {
        // Formatting three empty strings gives a row of only dashes and pipes, matching the header
        // width.
        var format = String.format(rowFormat, Arrays.copyOf(new Object[]{"", "", ""}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        format = kotlin.text.StringsKt.replace(format, " ", "-", false);
        appendLine(format);
    }


    private void appendRows(List<String> keys,
                            Map<String, Object> localMap,
                            Map<String, FirebaseRemoteConfigValue> remoteMap) {
        for (String key : keys) {
            Object localVal = localMap.get(key);
            if (localVal == null) {
                // A key with no local default shows an empty LOCAL cell.
                localVal = "";
            }
            var remoteObj = remoteMap.get(key);

            String remoteVal = "";
            if (remoteObj != null) {
                // A missing or null remote value shows an empty REMOTE cell.
                String remoteStr = remoteObj.asString();
                if (remoteStr != null) {
                    remoteVal = remoteStr;
                }
            }
            String formatted =
                    String.format(
                            rowFormat, Arrays.copyOf(new Object[]{key, localVal, remoteVal}, 3)
                    );
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            appendLine(formatted);
        }
    }

    public void logReport() {
        // Keep only the values whose source is 2
        Map<String, FirebaseRemoteConfigValue> remoteMap = new LinkedHashMap<>();
        for (Map.Entry<String, FirebaseRemoteConfigValue> entry : rcAll.entrySet()) {
            // In Firebase Remote Config, source 2 is VALUE_SOURCE_REMOTE.
            if (entry.getValue().getSource() == 2) {
                remoteMap.put(entry.getKey(), entry.getValue());
            }
        }
        Set<String> remoteKeys = remoteMap.keySet();
        Set<String> localKeys = rcAll.keySet();
        Set<String> defaultKeys = defaultsMap.keySet();
        // Union of every key Firebase knows about and every local default key.
        Set<String> allKeys = kotlin.collections.SetsKt.plus(localKeys, defaultKeys);
        // Keys with no fetched value, whether they come from Firebase's own defaults or from the
        // local map.
        List<String> onlyLocal =
                kotlin.collections.CollectionsKt.sorted(
                        kotlin.collections.SetsKt.minus(allKeys, remoteKeys)
                );
        // Fetched keys that have no local default.
        List<String> onlyRemote =
                kotlin.collections.CollectionsKt.sorted(
                        kotlin.collections.SetsKt.minus(remoteKeys, defaultKeys)
                );
        Set<String> common1 = kotlin.collections.SetsKt.minus(allKeys, onlyLocal);
        // Removing both groups leaves the keys that are fetched and also have a local default.
        Set<String> common2 = kotlin.collections.SetsKt.minus(common1, onlyRemote);
        var temp = new ArrayList<String>();
        for (String key : common2) {
            var remoteValue = rcAll.get(key);
            String remoteStr;
            if (remoteValue != null) {
                remoteStr = remoteValue.asString();
            } else {
                remoteStr = null;
            }
            var localObj = defaultsMap.get(key);
            String localStr;
            if (localObj != null) {
                localStr = localObj.toString();
            } else {
                localStr = null;
            }
            // Compares strings, so a default of Integer 3 and a remote "3" count as unchanged, as
            // do true and "true".
            if (!Intrinsics.areEqual(remoteStr, localStr)) {
                temp.add(key);
            }
        }
        List<String> differing = kotlin.collections.CollectionsKt.sorted(temp);

        List<String> unchanged =
                kotlin.collections.CollectionsKt.sorted(
                        kotlin.collections.SetsKt.minus(common2, differing)
                );

        // Build the entire report in one string
        appendHeader();
        // An empty remote map leaves the REMOTE column blank for local-only keys; the call at 691
        // does the same for LOCAL.
        appendRows(onlyLocal, defaultsMap, kotlin.collections.MapsKt.emptyMap());
        appendSeparator();
        appendRows(differing, defaultsMap, rcAll);
        appendSeparator();
        appendRows(onlyRemote, kotlin.collections.MapsKt.emptyMap(), rcAll);
        appendSeparator();
        appendRows(unchanged, defaultsMap, rcAll);
        appendSeparator();

        // Single log call
        Log.d("QW_RemoteConfig", buffer.toString());
    }
}
