/*
 * A named node realizer configuration: one field per part, filled by RealizerConfigRegistry.
 */
package app.graph;

import app.graph.unit.UnitPart;

/**
 * The name is the only final field. The part fields are package-private and not final, so they are
 * assigned after construction, and any part left unassigned stays null for whoever reads it.
 */
final class RealizerConfiguration
{
    final String name;
    LabelModelPart labelModel;
    NodeShapePart nodeShape;
    PortPart port;
    EdgeStylePart edgeStyle;
    ArrowPart arrow;
    HitTester hitTester;
    FillPart fill;
    PositionPart position;
    SizePart size;
    ConstraintPart constraint;
    StrokePart stroke;
    UnitPart unitPart;
    SelectionPart selection;
    ContextPart context;
    ListenerPart listener;
    ValuePart value;
    ExtraPart extra;

    RealizerConfiguration(final String name) {
        this.name = name;
    }
}
