package com.fenbeza.ui;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Spliterators;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * A chain of steps over the elements of a collection, array, iterator or map (its entries), run
 * lazily by java.util.stream; a chain is used once. The one-letter forms are other names of the
 * steps: a(collection) is of, a(predicate) filter, a(function) map, a(collector) collect,
 * a(reducer) reduce, a() distinct, b() sorted, d() findFirst.
 */
public final class OptionalChain<T> {

    private final Stream<T> stream;

    private OptionalChain(Stream<T> stream) {

        this.stream = stream;
    }

    public static <T> OptionalChain<T> of(Iterable<? extends T> items) {

        return new OptionalChain<>(StreamSupport.stream(((Iterable<T>) items).spliterator(), false));
    }

    public static <T> OptionalChain<T> of(Iterator<? extends T> items) {

        return new OptionalChain<>(StreamSupport.stream(Spliterators.spliteratorUnknownSize((Iterator<T>) items, 0), false));
    }

    public static <K, V> OptionalChain<Map.Entry<K, V>> of(Map<K, V> items) {

        return of(items.entrySet());
    }

    @SafeVarargs
    public static <T> OptionalChain<T> of(T... items) {

        return new OptionalChain<>(Arrays.stream(items));
    }

    public static <T> OptionalChain<T> from(Iterable<? extends T> items) {

        return of(items);
    }

    public static <T> OptionalChain<T> a(Iterable<? extends T> items) {

        return of(items);
    }

    @SafeVarargs
    public static <T> OptionalChain<T> a(T... items) {

        return of(items);
    }

    /** Any Predicate, typed or raw; a raw one keeps the chain's element type. */
    public OptionalChain<T> filter(Predicate predicate) {

        return new OptionalChain<>(stream.filter((Predicate<? super T>) predicate));
    }

    public OptionalChain<T> a(Predicate<? super T> predicate) {

        return filter(predicate);
    }

    /** Keeps the elements of the given class, as that class. */
    public <R> OptionalChain<R> ofType(Class<R> type) {

        return new OptionalChain<>(stream.filter(type::isInstance).map(type::cast));
    }

    public <R> OptionalChain<R> map(Function<? super T, ? extends R> mapper) {

        return new OptionalChain<>(stream.map(mapper));
    }

    public <R> OptionalChain<R> map(Extractor extractor) {

        return new OptionalChain<>(stream.map(item -> (R) extractor.extract(item)));
    }

    public <R> OptionalChain<R> a(Function<? super T, ? extends R> mapper) {

        return map(mapper);
    }

    /** Each element that is an Iterable gives its own elements in its place; any other stands for itself. */
    public <R> OptionalChain<R> flatten() {

        return new OptionalChain<>(stream.flatMap(item -> item instanceof Iterable ? of((Iterable<R>) item).stream
                : java.util.stream.Stream.of((R) item)));
    }

    public OptionalChain<T> distinct() {

        return new OptionalChain<>(stream.distinct());
    }

    public OptionalChain<T> a() {

        return distinct();
    }

    /** In natural order; the elements must be Comparable. */
    public OptionalChain<T> sorted() {

        return new OptionalChain<>(stream.sorted());
    }

    public OptionalChain<T> sorted(Comparator<? super T> comparator) {

        return new OptionalChain<>(stream.sorted(comparator));
    }

    public OptionalChain<T> b() {

        return sorted();
    }

    public void forEach(Consumer<? super T> action) {

        stream.forEach(action);
    }

    /** The result takes the type that the caller expects. */
    public <R> R collect(Collector<? super T, ?, ?> collector) {

        return (R) stream.collect(collector);
    }

    /** Used with Collectors.toList() only. */
    public List<T> a(Collector<? super T, ?, ?> collector) {

        return collect(collector);
    }

    public List<T> toList() {

        return stream.collect(Collectors.toList());
    }

    public Optional<T> reduce(BinaryOperator<T> combiner) {

        return stream.reduce(combiner);
    }

    public <R> Optional<R> reduce(Combiner combiner) {

        return (Optional<R>) stream.reduce((a, b) -> (T) combiner.combine(a, b));
    }

    public <R> Optional<R> reduce(Reducer reducer) {

        return (Optional<R>) stream.reduce((a, b) -> (T) reducer.reduce(a, b));
    }

    public <R> Optional<R> a(Reducer reducer) {

        return reduce(reducer);
    }

    public Optional<T> min(Comparator<? super T> comparator) {

        return stream.min(comparator);
    }

    public Optional<T> max(Comparator<? super T> comparator) {

        return stream.max(comparator);
    }

    /** The element that the reducer keeps of each pair, as reduce. */
    public <R> Optional<R> min(Reducer reducer) {

        return reduce(reducer);
    }

    public <R> Optional<R> min(Combiner combiner) {

        return reduce(combiner);
    }

    /** The elements are objects already; the step keeps them as they are. */
    public OptionalChain<T> boxed() {

        return this;
    }

    public Optional<T> findFirst() {

        return stream.findFirst();
    }

    public Optional<T> first() {

        return findFirst();
    }

    /** An array of the elements, made by the factory for their count. */
    public Object toArray(ArrayFactory factory) {

        return stream.toArray(size -> (Object[]) factory.create(size));
    }

    public Optional<T> d() {

        return findFirst();
    }

    public long count() {

        return stream.count();
    }

    public boolean anyMatch(Predicate<? super T> predicate) {

        return stream.anyMatch(predicate);
    }

    public Iterator<T> iterator() {

        return stream.iterator();
    }
}
