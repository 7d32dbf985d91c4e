/*
 * Models a trip as a singly linked chain of legs, each naming a line, direction, station and
 * destination with waiting and arrival Points. Chain length and positional access are both
 * computed by walking next links, and setNext always appends at the tail. The static comparators
 * order chains by whether their last leg has arrived, placing an arrived chain after a pending
 * one.
 */
package com.selnovio.marta.model;

import java.util.ArrayList;
import java.util.List;

public class RouteLeg {
    public String destination;
    public Line line;
    public RouteLeg next;
    public Direction direction;
    public String stationName;

    public Point waitingTime;
    public Point arrivalTime;
    public boolean arrived = false;

    public final List arrivals = new ArrayList<>();

    /**
     * When both chains are pending, or both have arrived, Point.compare on the waiting times
     * decides the order.
     */
    public static int compareByWaitingTime(RouteLeg node1, RouteLeg node2){
        if(node1.nodeAt(node1.size()).arrived){
            if(node2.nodeAt(node2.size()).arrived){
                return Point.compare(node1.nodeAt(node1.size()).waitingTime, node2.nodeAt(node2.size()).waitingTime);
            }
            return -1;
        }else{
            if(node2.nodeAt(node2.size()).arrived){
                return 1;
            }
            return Point.compare(node1.nodeAt(node1.size()).waitingTime, node2.nodeAt(node2.size()).waitingTime);
        }
    }

    /**
     * As above, but the first legs' arrival times, when each chain starts, decide the order.
     */
    public static int compareByArrivalTime(RouteLeg node1, RouteLeg node2){
        if(node1.nodeAt(node1.size()).arrived){
            if(node2.nodeAt(node2.size()).arrived){
                return Point.compare(node1.arrivalTime, node2.arrivalTime);
            }
            return -1;
        }else{
            if(node2.nodeAt(node2.size()).arrived){
                return 1;
            }
            return Point.compare(node1.arrivalTime, node2.arrivalTime);
        }
    }

    /**
     * Counts the links after this node, so a single leg gives 0 and nodeAt(size()) is the tail.
     */
    public int size() {
        RouteLeg next1 = next;
        int size = 0;
        while (null != next1) {
            next1 = next1.next;
            size++;
        }
        return size;
    }

    /**
     * Follows i next links, so nodeAt(0) is this node. An index one past the tail returns null,
     * and a larger index throws NullPointerException on the step after that.
     */
    public RouteLeg nodeAt(int i) {
        RouteLeg head = this;
        while (i != 0) {
            head = head.next;
            i--;
        }
        return head;
    }

    /**
     * Appends rather than replaces: with A->B, calling A.setNext(C) yields A->B->C.
     */
    public void setNext(RouteLeg nodeToInsert) {
        RouteLeg head = nodeAt(size());
        head.next = nodeToInsert;
    }
}
