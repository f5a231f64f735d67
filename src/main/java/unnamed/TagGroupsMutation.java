/*
 * Holds one change to tag groups as three maps from group name to tags: tags to add, tags to
 * remove, and groups whose tags are replaced outright. merge folds a list of these into at most
 * two mutations, handling them in list order so that a later operation on a group overrides or
 * cancels an earlier one. fromJson and toJsonValue map the three maps to the add, remove and set
 * keys of a JSON object, and empty maps are left out on output. equals and hashCode compare the
 * three maps.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.urbanairship.json.JsonValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tag groups mutation.
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TagGroupsMutation implements JsonSerializable {

    /**
     * The add tags map.
     */
    public final Map<String, Set<String>> addTags;

    /**
     * The remove tags map.
     */
    public final Map<String, Set<String>> removeTags;

    /**
     * The set tags map.
     */
    public final Map<String, Set<String>> setTags;

    /**
     * Default constructor.
     *
     * @param addTags    The tags to add.
     * @param removeTags The tags to remove.
     * @param setTags    The tags to set.
     */
    public TagGroupsMutation(@Nullable HashMap<String, Set<String>> addTags, @Nullable HashMap<String, Set<String>> removeTags, @Nullable HashMap<String, Set<String>> setTags) {
        // Null arguments become immutable empty maps, so the fields are never null after
        // construction; maps that are passed in are kept by reference.
        this.addTags = addTags == null ? Collections.<String, Set<String>>emptyMap() : addTags;
        this.removeTags = removeTags == null ? Collections.<String, Set<String>>emptyMap() : removeTags;
        this.setTags = setTags == null ? Collections.<String, Set<String>>emptyMap() : setTags;
    }

    /**
     * Merges a list of tag mutations into an optimized list of mutations.
     *
     * @param mutations The list of mutations to optimize.
     */
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static List<TagGroupsMutation> merge(@Nullable List<TagGroupsMutation> mutations) {
        // With nothing to merge, an immutable empty list is returned. Any other input gets a new
        // ArrayList, which can still be empty if every entry is skipped.
        if (mutations == null || mutations.isEmpty()) {
            return Collections.emptyList();
        }

        // Running state of the merge. A group sits either in the set map or in add and/or remove,
        // never in set together with either of the others, because a set entry clears the group's
        // earlier adds and removes and absorbs later ones.
        HashMap<String, Set<String>> addTagsMap = new HashMap<>();
        HashMap<String, Set<String>> removeTagsMap = new HashMap<>();
        HashMap<String, Set<String>> setTagsMap = new HashMap<>();

        // Mutations are processed in list order, and within each mutation adds come before removes
        // and removes before sets.
        for (TagGroupsMutation mutation : mutations) {
            if (mutation.addTags != null) {
                for (Map.Entry<String, Set<String>> entry : mutation.addTags.entrySet()) {
                    Set<String> tags = entry.getValue();
                    // Group names are trimmed, so " vip" and "vip" merge into one group; blank
                    // names and null or empty tag sets are dropped.
                    String group = entry.getKey().trim();
                    if (group.isEmpty() || tags == null || tags.isEmpty()) {
                        continue;
                    }

                    // Once a group has been set, a later add just extends the replacement set
                    // instead of being recorded as an add.
                    Set<String> setGroupTags = setTagsMap.get(group);
                    if (setGroupTags != null) {
                        setGroupTags.addAll(tags);
                        continue;
                    }

                    // An add cancels pending removals of the same tags, and the group's remove
                    // entry is dropped when none are left. For example, remove {a,b} followed by
                    // add {b} leaves remove {a} and add {b}.
                    Set<String> removeGroupTags = removeTagsMap.get(group);
                    if (removeGroupTags != null) {
                        removeGroupTags.removeAll(tags);
                        if (removeGroupTags.isEmpty()) {
                            removeTagsMap.remove(group);
                        }
                    }

                    Set<String> addGroupTags = addTagsMap.get(group);
                    if (addGroupTags == null) {
                        addGroupTags = new HashSet<>();
                        addTagsMap.put(group, addGroupTags);
                    }
                    addGroupTags.addAll(tags);
                }
            }

            if (mutation.removeTags != null) {
                for (Map.Entry<String, Set<String>> entry : mutation.removeTags.entrySet()) {
                    Set<String> tags = entry.getValue();
                    String group = entry.getKey().trim();
                    if (group.isEmpty() || tags == null || tags.isEmpty()) {
                        continue;
                    }

                    // A remove after a set shrinks the replacement set, and the group gets no
                    // remove entry.
                    Set<String> setGroupTags = setTagsMap.get(group);
                    if (setGroupTags != null) {
                        setGroupTags.removeAll(tags);
                        continue;
                    }

                    // Mirror of the add branch: the removed tags are withdrawn from pending adds
                    // before the removal is recorded. For example, add {a} followed by remove {a}
                    // leaves only remove {a}.
                    Set<String> addGroupTags = addTagsMap.get(group);
                    if (addGroupTags != null) {
                        addGroupTags.removeAll(tags);
                        if (addGroupTags.isEmpty()) {
                            addTagsMap.remove(group);
                        }
                    }

                    Set<String> removeGroupTags = removeTagsMap.get(group);
                    if (removeGroupTags == null) {
                        removeGroupTags = new HashSet<>();
                        removeTagsMap.put(group, removeGroupTags);
                    }

                    removeGroupTags.addAll(tags);
                }
            }

            if (mutation.setTags != null) {
                for (Map.Entry<String, Set<String>> entry : mutation.setTags.entrySet()) {
                    Set<String> tags = entry.getValue();
                    String group = entry.getKey().trim();
                    // Only blank group names are skipped here; an empty tag set is still kept as a
                    // replacement with no tags.
                    if (group.isEmpty()) {
                        continue;
                    }

                    // If set is null set an empty set instead to indicate the group should be cleared and remove from subsequent mutations
                    Set<String> setGroupTags = tags == null ? new HashSet<String>() : new HashSet<>(tags);
                    // The tags are copied into a new set, so later merge steps can change it
                    // without touching the caller's mutation. It replaces any earlier set for the
                    // group, and the group's earlier adds and removes are then discarded.
                    setTagsMap.put(group, setGroupTags);
                    removeTagsMap.remove(group);
                    addTagsMap.remove(group);
                }
            }
        }

        List<TagGroupsMutation> mutationList = new ArrayList<>();
        // The result holds at most two mutations, with the set mutation listed ahead of the
        // add/remove one.
        if (!setTagsMap.isEmpty()) {
            mutationList.add(new TagGroupsMutation(null, null, setTagsMap));
        }

        // Adds and removes share one mutation, in which either map may be empty as long as the
        // other is not.
        if (!addTagsMap.isEmpty() || !removeTagsMap.isEmpty()) {
            mutationList.add(new TagGroupsMutation(addTagsMap, removeTagsMap, null));
        }

        return mutationList;
    }

    @NonNull
    public static ArrayList<TagGroupsMutation> fromJsonList(@NonNull JsonList jsonList) {
        ArrayList<TagGroupsMutation> tagGroupsMutations = new ArrayList<>();
        // Elements are converted in list order; a failure in fromJson propagates, and no partial
        // list is returned.
        for (JsonValue jsonValue : jsonList) {
            tagGroupsMutations.add(fromJson(jsonValue));
        }

        return tagGroupsMutations;
    }

    @NonNull
    public static TagGroupsMutation fromJson(@NonNull JsonValue value) {
        // The add, remove and set keys are each read with opt and converted by TagUtils.toTagMap;
        // the constructor turns any null result into an empty map.
        JsonMap jsonMap = value.m();
        HashMap<String, Set<String>> addTags = TagUtils.toTagMap(jsonMap.opt("add"));
        HashMap<String, Set<String>> removeTags = TagUtils.toTagMap(jsonMap.opt("remove"));
        HashMap<String, Set<String>> setTags = TagUtils.toTagMap(jsonMap.opt("set"));

        return new TagGroupsMutation(addTags, removeTags, setTags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TagGroupsMutation that = (TagGroupsMutation) o;

        // The maps are compared by content, so a mutation built with a null argument equals one
        // built with an empty HashMap in that slot.
        if (addTags != null ? !addTags.equals(that.addTags) : that.addTags != null) return false;
        if (removeTags != null ? !removeTags.equals(that.removeTags) : that.removeTags != null)
            return false;
        return setTags != null ? setTags.equals(that.setTags) : that.setTags == null;

    }

    @Override
    public int hashCode() {
        // Combines the three map hashes with the usual multiplier of 31, consistent with equals.
        int result = addTags != null ? addTags.hashCode() : 0;
        result = 31 * result + (removeTags != null ? removeTags.hashCode() : 0);
        result = 31 * result + (setTags != null ? setTags.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        JsonMap emptyMap = JsonMap.EMPTY_MAP;
        JsonMap.Builder builder = new JsonMap.Builder();

        // Each map is written only when it has entries, so a mutation with no tags serializes to
        // an empty JSON object.
        if (addTags != null && !addTags.isEmpty()) {
            builder.put("add", JsonValue.C(addTags));
        }

        if (removeTags != null && !removeTags.isEmpty()) {
            builder.put("remove", JsonValue.C(removeTags));
        }

        if (setTags != null && !setTags.isEmpty()) {
            builder.put("set", JsonValue.C(setTags));
        }

        return JsonValue.C(builder.build());
    }

    @Override
    public String toString() {
        return "TagGroupsMutation{" +
                "addTags=" + addTags +
                ", removeTags=" + removeTags +
                ", setTags=" + setTags +
                '}';
    }

}
