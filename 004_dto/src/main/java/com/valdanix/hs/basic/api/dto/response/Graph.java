/*
 * Finds every path from one vertex to another in a directed graph whose edges come as adjacency
 * entries, each pairing a vertex with its children. bfs walks a queue of partial paths stored as
 * underscore-joined strings, and parsePath prints such results. The vertex list is used only by
 * searchVertex, never by the search.
 */
package com.valdanix.hs.basic.api.dto.response;

import cn.hutool.core.collection.CollUtil;
import lombok.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

@Data
public class Graph {
    List<String> vertexes = new ArrayList<>();
    List<Adjacent> edge = new ArrayList<>();

    public Graph() {
    }

    /**
     * Arrays.asList yields fixed-size lists backed by the given arrays, so adding to either list
     * later throws.
     */
    public Graph(String[] v, Adjacent adj[]) {
        this.vertexes = Arrays.asList(v);
        this.edge = Arrays.asList(adj);
    }

    /**
     * 查找顶点，如果有返回顶点值，没有返回null
     *
     * @param v 顶点值
     * @return 找到的顶点，没有则为null
     */
    public String searchVertex(String v) {
        for (String vertex : vertexes) {
            if (vertex.equals(v)) {
                return vertex;
            }
        }
        return null;
    }

    /**
     * 查找一个字符串是否在另一个数组中
     *
     * @param s 字符串数组
     * @param v 待查找的字符串
     * @return 存在返回true
     */
    boolean isInStringArray(String s[], String v) {
        for (int i = 0; i < s.length; i++) {
            if (s[i].equals(v)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 广度优先遍历，找出从起点到终点的所有路径，
     * 路径中的顶点以下划线连接
     *
     * @param src 起点
     * @param dst 终点
     * @return 所有路径
     */
    public ArrayList<String> bfs(String src, String dst) {
        // Each queue entry is a whole path rather than a vertex, so one vertex can be queued many
        // times along different routes.
        Queue<String> frontier = new LinkedList<>();
        ArrayList<String> explored = new ArrayList<>();
        ArrayList<String> allPath = new ArrayList<>();
        frontier.offer(src);
        while (CollUtil.isNotEmpty(frontier)) {
            String p = frontier.remove();
            if (p == null) {
                continue;
            }
            // Splitting on underscores means a vertex name containing one is read as several
            // vertices.
            String pathSplit[] = p.split("_");
            //当前路径的最后一个顶点
            String ver = pathSplit[pathSplit.length - 1];

            explored.add(ver);
            for (int i = 0; i < edge.size(); i++) {
                Adjacent adj = edge.get(i);
                if (null != adj && adj.getVertex().equals(ver)) {
                    for (String child : adj.getChildren()) {
                        String p1 = p + "_" + child;
                        boolean isInCurrentPath = isInStringArray(pathSplit, child);
                        // Only the target can reach this skip, because non-target children already
                        // on the path are never queued anyway. For bfs(A, A) with edges A to B and
                        // B to A, the step from A_B back to A is skipped, so no cycle is recorded.
                        if (explored.indexOf(child) != -1 && isInCurrentPath) {
                            continue;
                        }
                        //到达终点，记录该路径
                        if (child.equals(dst)) {
                            allPath.add(p1);
                            continue;
                        }
                        if (!isInCurrentPath) {
                            frontier.offer(p1);
                        }
                    }
                }
            }
        }
        return allPath;
    }

    /**
     * 逐条打印路径中的顶点
     *
     * @param path 以下划线连接顶点的路径列表
     */
    public void parsePath(ArrayList<String> path) {
        for (int i = 0; i < path.size(); i++) {
            String realPath[] = path.get(i).split("_");
            // For A_B_C this prints A, then ,B and ,C on separate lines, followed by a blank line.
            for (int j = 0; j < realPath.length; j++) {
                if (j == 0) {
                    System.out.println(realPath[j]);
                } else {
                    System.out.println("," + realPath[j]);
                }
            }
            System.out.println();
        }
    }
}
