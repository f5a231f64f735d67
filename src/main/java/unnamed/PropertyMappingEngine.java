/*
 * Walks a destination type's writable properties and, for each, searches the source object graph
 * for property paths whose name tokens line up, adding the chosen route to the type map.
 * mapProperties drives the destination side and calls collectMatches from the root source binding,
 * which fills the candidate lists; mapProperties then picks one candidate, adds it and clears the
 * lists before the next property. Both methods recurse and share the name and property stacks in
 * propertyContext, so each push is paired with a pop. Recorded errors end the walk with a
 * ConfigurationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.modelmapper.ConfigurationException;

/**
 * Internal engine that drives the discovery of candidate mappings.
 * <p>
 * The engine performs three search operations:
 * <ul>
 * <li>Identification of source properties whose name tokens match the name tokens of destination properties</li>
 * <li>Scoring and disambiguation of matching source properties to destination properties</li>
 * <li>Recursive analysis of source and destination property graphs</li>
 * </ul>
 * Ambiguous matches are scored by the share of their name tokens that match each other.
 */
public final class PropertyMappingEngine<S, D> {
    /**
     * Receives every selected route; a route already in it for a destination path stops that path
     * from being searched again.
     */
    public final TypeMapping<S, D> typeMap;
    public final MappingConfiguration configuration;
    public final MatchingStrategy tokenizer;
    public final TypeBinding rootBinding;
    public final PhoneMetadataHolder typeMapStore;
    public final PropertyNameContext propertyContext;
    public final ConverterStore configurationContext;

    /**
     * Full candidates: a converter matched fully, a registered type map has a converter, or the
     * destination type is already being mapped. Emptied after each destination property that had
     * candidates.
     */
    public final ArrayList<PropertyRoute> matchingMappings = new ArrayList<>();
    /**
     * Partially matching converter candidates, used only when no full candidate exists.
     */
    public final ArrayList<PropertyRoute> ambiguousMappings = new ArrayList<>();
    /**
     * Matches that got no converter match or hit a registered type map, keyed by source property;
     * read only when the chosen route ends in a container type.
     */
    public final HashMap<TypeInfo, PropertyRoute> deferredMappings = new HashMap<>();
    /**
     * Merged mappings of a registered type map that has no converter; added as a whole when no
     * candidate was chosen.
     */
    public final ArrayList<Route> pendingMappings = new ArrayList<>();
    /**
     * Types of the bindings on the mapProperties recursion stack; stops re-entering a type and
     * makes matches to it direct candidates.
     */
    public final HashSet<Class> sourceTypesInProgress = new HashSet<>();
    public final ErrorCollector errors = new ErrorCollector();
    /**
     * Types of the bindings on the collectMatches recursion stack, stopping endless descent into a
     * self-referencing source type.
     */
    public final HashSet<Class> visitedDestinations = new HashSet<>();

    public PropertyMappingEngine(S source, TypeMapping<S, D> typeMap,
                                 PhoneMetadataHolder typeMapStore, ConverterStore context) {

        this.typeMap = typeMap;
        this.configurationContext = context;
        this.typeMapStore = typeMapStore;
        this.configuration = typeMap.configuration;
        Class<S> sourceType = typeMap.sourceType;
        // With a reader for the source type the root binding wraps the actual source object;
        // otherwise it is built from the type alone.
        this.rootBinding = configuration.readerStore.findReader(sourceType) != null
                ? new TypeBinding<>(source, sourceType, configuration)
                : TypeBindings.forType(sourceType, configuration);
        tokenizer = configuration.matchingStrategy;
        this.propertyContext = new PropertyNameContext(sourceType,
                configuration);
    }

    /**
     * Passes only types with properties of their own to explore; e.g. Integer, String or a
     * container type fails, while a plain class with fields passes.
     */
    public static boolean isMappableType(Class<?> type) {
        return !Object.class.equals(type) && !String.class.equals(type)
                && !type.isPrimitive() && !PrimitiveTypes.wrapperTypes.containsKey(type)
                && !IntrinsicsKt.isContainerType(type)
                && !type.getName().startsWith("org.codehaus.groovy");
    }

    public final void mapProperties(TypeBinding parentBinding) {
        // Marks this type as in progress so nested properties of the same type are not expanded
        // again; removed before returning.
        sourceTypesInProgress.add(parentBinding.type);

        for (Map.Entry targetPropertyEntry : (Set<Map.Entry>) ((Map) parentBinding.getMutators()).entrySet()) {
            String targetPropertyName = (String) targetPropertyEntry.getKey();
            PropertyMutator targetPropertyBinding = (PropertyMutator) targetPropertyEntry.getValue();
            NameableKind.forPropertyType(targetPropertyBinding.getPropertyType());
            String[] targetTokens = ((MappingConfiguration) propertyContext.configuration)
                    .destinationNameTokenizer.tokenize(targetPropertyName);
            // After these pushes the context holds the full destination path, e.g. customer then
            // address, which joinPath and the matcher both read.
            propertyContext.destinationTokens.push(targetTokens);
            propertyContext.destinationProperties.push(targetPropertyBinding);
            String currentMappingName = IntrinsicsKt.joinPath(propertyContext.destinationProperties);
            // A route already registered for this path skips the source search.
            Route matchedRoute = (Route) typeMap.mappings.get(currentMappingName);
            if (matchedRoute == null) {
                // collectMatches fills the candidate lists; the source stacks and visited set are
                // then reset so the next property searches from the root again.
                collectMatches(rootBinding, targetPropertyBinding);
                propertyContext.sourceProperties.clear();
                propertyContext.sourceTokens.clear();
                if (propertyContext.sourceTypeTokens != null) {
                    propertyContext.sourceTypeTokens.clear();
                }
                visitedDestinations.clear();
            }

            if (matchingMappings.isEmpty()) {
                // Partial converter matches count only when no full match was found.
                matchingMappings.addAll(ambiguousMappings);
            }

            if (!matchingMappings.isEmpty()) {
                //highest token match
                PropertyRoute matchingMapping = null;
                if (matchingMappings.size() == 1) {
                    matchingMapping = matchingMappings.get(0);
                } else {
                    // Score is matched tokens over all source plus destination tokens, each source
                    // token usable once. E.g. for destination customer.address, a source
                    // customerAddress tokenized as customer and address scores 2/(2+2) = 0.5,
                    // while source address scores 1/(1+2) ≈ 0.33, so the first wins.
                    double highestScore = -1;
                    boolean multipleHighestScoringMappings = false;

                    for (PropertyRoute candidateMapping : matchingMappings) {
                        String[][] sourceTokens = new String[candidateMapping.sources.size()][];
                        boolean[][] sourceMatchStatus = new boolean[candidateMapping.sources.size()][];

                        //count the number of words in the source tokens
                        double numSourceTokens = 0;
                        for (int i = 0; i < candidateMapping.sources.size(); i++) {
                            TypeInfo sourceProperty = (TypeInfo) candidateMapping.sources.get(i);
                            NameableKind.forPropertyType(sourceProperty.getPropertyType());
                            sourceTokens[i] = configuration.sourceNameTokenizer.tokenize(sourceProperty.getName());
                            sourceMatchStatus[i] = new boolean[sourceTokens[i].length];
                            numSourceTokens += sourceTokens[i].length;
                        }

                        //count the number of words in the destination tokens and matched words
                        double numMatchedTokens = 0;
                        double numDestinationTokens = 0;
                        // Each destination token takes the first unused source token equal to it
                        // ignoring case; both loops stop once every source token is used, as no
                        // further match is possible.
                        for (int i = 0; i < candidateMapping.destinations.size(); i++) {
                            TypeInfo destinationProperty = (TypeInfo) candidateMapping.destinations.get(i);
                            NameableKind.forPropertyType(destinationProperty.getPropertyType());
                            //fetch the destination tokens
                            String[] destinationTokens = configuration.destinationNameTokenizer
                                    .tokenize(destinationProperty.getName());
                            numDestinationTokens += destinationTokens.length;

                            //count the number of matched destination words
                            for (int j = 0; j < destinationTokens.length; j++) {
                                //exit early, if no more source tokens to match
                                if (numMatchedTokens >= numSourceTokens) {
                                    break;
                                }
                                String destinationToken = destinationTokens[j];
                                boolean tokenMatched = false;
                                for (int k = 0; k < sourceTokens.length; k++) {
                                    for (int l = 0; l < sourceTokens[k].length; l++) {
                                        //exit early, if already matched the word or no more source tokens left to match
                                        if (tokenMatched || numMatchedTokens >= numSourceTokens) {
                                            break;
                                        }
                                        if (!sourceMatchStatus[k][l] && sourceTokens[k][l].equalsIgnoreCase(destinationToken)) {
                                            tokenMatched = true;
                                            numMatchedTokens++;
                                            sourceMatchStatus[k][l] = true;
                                        }
                                    }
                                }
                            }
                        }

                        double score = numMatchedTokens / (numSourceTokens + numDestinationTokens);
                        // A tie at the current best clears the winner, unless a later candidate
                        // scores strictly higher and resets the flag.
                        if (score == highestScore) {
                            multipleHighestScoringMappings = true;
                        }
                        if (score > highestScore) {
                            multipleHighestScoringMappings = false;
                            highestScore = score;
                            matchingMapping = candidateMapping;
                        }
                    }
                    if (multipleHighestScoringMappings) {
                        matchingMapping = null;
                    }
                    // An unresolved tie is reported unless ambiguity is ignored; either way no
                    // mapping is added for this property.
                    if (matchingMapping == null && !configuration.ambiguityIgnored) {
                        //find all matching hierarchies
                        errors.addMessage(null, "The destination property %s matches multiple source property hierarchies:\n\n%s",
                                IntrinsicsKt.joinNames(matchingMappings.get(0)
                                        .getDestinationProperties()),
                                matchingMappings.stream()
                                        .map(mapping -> IntrinsicsKt.joinNames(mapping.getSourceProperties()))
                                        .collect(Collectors.toList()));
                    }
                }
                //create a mapping from the selected mapping
                if (matchingMapping != null) {
                    typeMap.addMapping(matchingMapping);
                    //a container destination also registers the deferred mappings of its source properties
                    if (IntrinsicsKt.isContainerType(matchingMapping.getLastDestinationProperty().getType())) {
                        for (TypeInfo propInfo : (ArrayList<TypeInfo>) matchingMapping.sources) {
                            PropertyRoute deferredMapping = deferredMappings.get(propInfo);
                            // Deferred routes of the chosen route's source properties are added
                            // too, skipping one with the same path.
                            if (deferredMapping != null && !deferredMapping.path.equals(matchingMapping.path)) {
                                typeMap.addMapping(deferredMapping);
                            }
                        }
                    }
                }
                // Resetting here keeps candidates of this property out of the next one.
                matchingMappings.clear();
                ambiguousMappings.clear();
                deferredMappings.clear();
            } else if (!pendingMappings.isEmpty()) {
                // With no candidate, mappings merged from a registered type map are taken as they
                // are.
                for (Route deferredMapping : pendingMappings) {
                    typeMap.addMapping(deferredMapping);
                }
                pendingMappings.clear();
                /* If no match was found, and the target property is a mappable type,
                recursively determine if a mapping is required between the source and target types. */
            } else if (isMappableType(targetPropertyBinding.getType())
                    && !sourceTypesInProgress.contains(targetPropertyBinding.getType())) {

                //check if a mapping for this destination path already exists
                Mapping existingMapping = (Mapping) typeMap.mappings.get(currentMappingName);

                //only a missing or implicit mapping is searched further
                if (existingMapping == null || !existingMapping.isExplicit()) {
                    //check if a converter exists
                    boolean converterFound = false;
                    // A converter between the existing route's end types handles the whole value,
                    // so no nested search is needed.
                    if (matchedRoute != null && matchedRoute instanceof PropertyMapping) {
                        Class sourcePropertyClass = ((PropertyMapping) matchedRoute).getLastSourceProperty().getType();
                        Class destPropertyClass = matchedRoute.getLastDestinationProperty().getType();
                        //check if source property type and dest property type have a converter
                        Converter matchingConverter = configurationContext.findConverter(sourcePropertyClass,
                                destPropertyClass);
                        converterFound = matchingConverter != null;
                    }
                    // The recursive call pushes nested names onto the same destination stack, so
                    // nested paths join under this property.
                    if (!converterFound) {
                        //search the destination property type recursively
                        mapProperties(TypeBindings.forType(targetPropertyBinding.getType(), configuration));
                    }
                }
            }
            // Popping restores the parent path for the next sibling; without it every later path
            // would carry this name.
            propertyContext.destinationProperties.pop();
            propertyContext.destinationTokens.pop();
        }

        sourceTypesInProgress.remove(parentBinding.type);
        // Any recorded error ends the walk here; a nested call throws before control returns to
        // its caller.
        if (errors.messages != null) {
            throw new ConfigurationException(errors.messages == null ? Collections.emptyList() : errors.messages);
        }
    }

    /**
     * Depth-first over the source graph from parentBinding, testing each source path against the
     * current destination path and sorting matches into the candidate lists by converter or type
     * map.
     */
    public final void collectMatches(TypeBinding parentBinding, PropertyMutator targetPropertyBinding) {
        visitedDestinations.add(parentBinding.type);

        for (Map.Entry destEntry : (Set<Map.Entry>) ((Map) parentBinding.getAccessors()).entrySet()) {
            // Both locals hold the same source accessor.
            TypeInfo srcPType = (PropertyAccessor) destEntry.getValue();
            TypeInfo destPType = (PropertyAccessor) destEntry.getValue();
            String destPName = (String) destEntry.getKey();

            NameableKind.forPropertyType(destPType.getPropertyType());
            String[] nameTokens = ((MappingConfiguration) propertyContext.configuration)
                    .sourceNameTokenizer.tokenize(destPName);
            // Pushes make the matcher see the whole source path; they are popped after this
            // property and its children are done.
            propertyContext.sourceTokens.push(nameTokens);
            propertyContext.sourceProperties.push(destPType);
            propertyContext.pushSourceType(destPType);

            // The matcher supplies the source token groups and one match flag per group, which the
            // block below reads and sets.
            MatchingStrategy.Matcher matcher = new MatchingStrategy.Matcher(propertyContext);
            boolean matchFound = false;
            matching:
            {
                ArrayList sourceTokenGroups = matcher.sourceTokens;
                boolean[] sourceMatches = matcher.sourceMatches;
                //every destination token must be covered by a source token group or by the matcher's fallbacks
                for (int level = 0; level < propertyContext.destinationTokens.size(); level++) {
                    String[] destinationTokens = (String[]) propertyContext.destinationTokens.get(level);
                    int position = 0;
                    // Greedy walk: at each position the first group matching a run of tokens
                    // advances past it; otherwise one token must match the source name or class,
                    // else the path fails.
                    while (position < destinationTokens.length) {
                        int matchedLength = 0;
                        for (int group = 0; group < sourceTokenGroups.size(); group++) {
                            int length = TokenMatching.matchTokens((String[]) sourceTokenGroups.get(group),
                                    destinationTokens, position);
                            if (length > 0) {
                                sourceMatches[group] = true;
                                matchedLength = length;
                                break;
                            }
                        }
                        if (matchedLength == 0) {
                            if (!matcher.matchesSourceName(destinationTokens[position])
                                    && !matcher.matchesSourceClass(destinationTokens[position])) {
                                break matching;
                            }
                            position++;
                        } else {
                            position += matchedLength;
                        }
                    }
                }
                //an unmatched source token group passes only if it shares a token with an earlier matched group
                for (int group = 0; group < sourceMatches.length; group++) {
                    // E.g. with group [address] matched and [address, city] unmatched, the second
                    // still passes by sharing address; a group with no such overlap fails the
                    // path.
                    if (!sourceMatches[group]) {
                        boolean shared = false;
                        overlap:
                        for (int earlier = 0; earlier < group; earlier++) {
                            if (sourceMatches[earlier]) {
                                String[] groupTokens = (String[]) sourceTokenGroups.get(group);
                                String[] earlierTokens = (String[]) sourceTokenGroups.get(earlier);
                                for (int i = 0; i < groupTokens.length; i++) {
                                    for (int j = 0; j < earlierTokens.length; j++) {
                                        if (groupTokens[i].equalsIgnoreCase(earlierTokens[j])) {
                                            shared = true;
                                            break overlap;
                                        }
                                    }
                                }
                            }
                        }
                        if (!shared) {
                            break matching;
                        }
                    }
                }
                // Reached only when both checks finish without leaving the block.
                matchFound = true;
            }

            if (matchFound) {
                //the destination type is already being mapped further up
                if (sourceTypesInProgress.contains(targetPropertyBinding.getType())) {
                    // No converter lookup for a type already in progress; the route goes straight
                    // to the full candidates.
                    matchingMappings.add(new PropertyRoute(propertyContext.sourceProperties,
                            propertyContext.destinationProperties, true));
                } else {
                    // A type map registered for this source and destination type pair takes
                    // precedence over converters.
                    RegisteredTypeMap typeMap = (RegisteredTypeMap) ((Map) typeMapStore.typeMaps).get(
                            new TypePair<>(srcPType.getType(), targetPropertyBinding.getType(), null));
                    PropertyRoute discoveredMapping = null;
                    if (typeMap == null) {
                        // Converters are tried in order: the first full match is a full candidate,
                        // the first partial one is ambiguous unless full type matching is
                        // required, in which case scanning goes on.
                        for (Converter converter : this.configurationContext.converters) {
                            Converter.MatchResult conversionMode = converter.match(srcPType.getType(), targetPropertyBinding.getType());
                            if (Converter.MatchResult.NONE.equals(conversionMode)) {
                                continue;
                            }
                            discoveredMapping = new PropertyRoute(propertyContext.sourceProperties,
                                    propertyContext.destinationProperties, false);
                            if (Converter.MatchResult.FULL.equals(conversionMode)) {
                                matchingMappings.add(discoveredMapping);
                                break;
                            } else if (!configuration.fullTypeMatchingRequired) {
                                ambiguousMappings.add(discoveredMapping);
                                break;
                            }
                        }
                    } else {
                        ValueConverter typeMapConverter = typeMap.getConverter();
                        if (typeMapConverter == null) {
                            // Without a converter, the registered type map's own mappings are
                            // merged under the current paths and kept as pending.
                            for (Mapping mapping : (ArrayList<Mapping>) typeMap.getMappings()) {
                                pendingMappings.add(((Route) mapping).createMerged(propertyContext.sourceProperties,
                                        propertyContext.destinationProperties));
                            }
                        } else {
                            typeMap.getProvider();
                            matchingMappings.add(new PropertyRoute(propertyContext.sourceProperties,
                                    propertyContext.destinationProperties, typeMapConverter));
                        }
                    }
                    //remember matches that found neither a converter nor a type map
                    if (discoveredMapping == null) {
                        // A later match from the same source property replaces this entry.
                        deferredMappings.put(srcPType,
                                new PropertyRoute(propertyContext.sourceProperties,
                                        propertyContext.destinationProperties, false));
                    }
                }
            }
            // Descends into the source property's type when it has properties and is not already
            // on the path; value properties are followed even then, as they carry their own source
            // object.
            if (isMappableType(srcPType.getType()) && (!visitedDestinations.contains(srcPType.getType())
                    || srcPType instanceof PropertyInfos.ValueProperty)) {
                Object nestedSource = srcPType instanceof PropertyInfos.ValueProperty
                        ? ((PropertyInfos.ValueProperty) srcPType).source : null;
                Class nestedType = srcPType.getType();
                // Same binding choice as the root: with a reader the nested value is bound,
                // otherwise only its type.
                collectMatches(configuration.readerStore.findReader(nestedType) != null
                                ? new TypeBinding<>(nestedSource, nestedType, configuration)
                                : TypeBindings.forType(nestedType, configuration),
                        targetPropertyBinding);
            }
            // These pops mirror the pushes above so sibling properties see the parent path.
            propertyContext.sourceProperties.pop();
            propertyContext.sourceTokens.pop();
            if (propertyContext.sourceTypeTokens != null) {
                propertyContext.sourceTypeTokens.pop();
            }
        }

        // Removal lets the same type be explored again along a different branch.
        visitedDestinations.remove(parentBinding.type);
    }
}
