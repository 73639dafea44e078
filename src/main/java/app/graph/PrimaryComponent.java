/*
 * The primary view that a RealizerGroup registers.
 */
package app.graph;

import javax.swing.JComponent;

class PrimaryComponent extends JComponent
{
}
