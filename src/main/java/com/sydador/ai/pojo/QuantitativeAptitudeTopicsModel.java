package com.sydador.ai.pojo;

/**
 * One topic of the quantitative-aptitude topic list.
 */
public class QuantitativeAptitudeTopicsModel {
}
