/*
 * Keeps nodes with per-node dependency lists and orders them so each node comes after its
 * dependencies. add registers a node without a dependency list. sort runs a depth-first visit from
 * each key in map order and throws on a cycle. sort clears and returns the same internal list on
 * each call, so a caller that keeps the result sees it rewritten by the next sort.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import android.support.v4.util.Pools;
import android.support.v4.util.SimpleArrayMap;

public final class DependencyGraph<T> {
   public final Pools.Pool<ArrayList<T>> lists;
   public final SimpleArrayMap<T, ArrayList<T>> graph;
   private final ArrayList<T> sortedNodes;
   private final HashSet<T> visiting;

   public final void add(T node) {
      if (!this.graph.containsKey(node)) {
         this.graph.put(node, null);
      }

   }

   /**
    * Returns null for a node that has no dependency list or is not in the graph.
    */
   public final List getDependencies(T node) {
      return this.graph.get(node);
   }

   public final ArrayList<T> sort() {
      this.sortedNodes.clear();
      this.visiting.clear();
      int size = this.graph.size();

      // Example: A depends on B and B depends on C. Visiting A visits B, which visits C, so the
      // list becomes C, B, A; keys met later that are already in the list are skipped.
      for (int i = 0; i < size; ++i) {
         T node = this.graph.keyAt(i);
         this.visit(node, this.sortedNodes, this.visiting);
      }

      return this.sortedNodes;
   }

   // Depth-first visit that appends dependencies before the node itself and fails on cycles.
   private void visit(T node, ArrayList<T> sorted, HashSet<T> inProgress) {
      if (!sorted.contains(node)) {
         // A node met again while it is still on the current path closes a cycle.
         if (inProgress.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
         }
         inProgress.add(node);
         ArrayList<T> dependencies = this.graph.get(node);
         if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
               this.visit(dependencies.get(i), sorted, inProgress);
            }
         }
         // The node leaves the in-progress set only after all its dependencies are placed;
         // recursion depth equals the longest dependency chain.
         inProgress.remove(node);
         sorted.add(node);
      }
   }

   public DependencyGraph() {
      this.graph = new SimpleArrayMap<>();
      this.lists = new Pools.SimplePool<>(10);
      this.sortedNodes = new ArrayList<>();
      this.visiting = new HashSet<>();
   }
}
